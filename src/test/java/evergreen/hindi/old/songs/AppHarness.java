/*
 * Base class for the Robolectric tests. It starts the local content server once per JVM and points
 * it at the default data before each test. serveWith swaps in one changed file for a single test.
 * start runs MainActivity through its full setup. waitUntil drives the main looper while the
 * server answers on its own threads. The two last helpers let tests make market: links fail and
 * read back the intent of the next started activity.
 */
package evergreen.hindi.old.songs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import contentserver.ContentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the content server once, and MainActivity as Android does (Init_All first). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public static final Path DATA = Paths.get("stubs/contentserver/data");
    /**
     * Static so that every test class in the run shares one running server.
     */
    static ContentServer server;

    @Before
    public void serve() throws Exception {
        if (server == null) {
            server = ContentServer.start(DATA);
        }
        // Resetting the data directory here undoes any serveWith of the previous test.
        server.setDataDir(DATA);
    }

    /** Serves the default data with one file replaced. */
    protected static void serveWith(String file, String json) throws Exception {
        // A new temporary directory per call keeps the default data files untouched.
        Path dir = Files.createTempDirectory("data");
        for (String name : new String[]{"settings.json", "promo.json", "songs.json"}) {
            Files.copy(DATA.resolve(name), dir.resolve(name));
        }
        // The replaced file is written after the copy, so it overwrites the default one of that
        // name.
        Files.write(dir.resolve(file), json.getBytes(UTF_8));
        server.setDataDir(dir);
    }

    protected static MainActivity start(Intent intent) {
        // setup drives create, start, postCreate, resume and visible, so the returned activity is
        // already showing.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until done holds; the server answers on its own threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, before giving up.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails the test if the loop ran out before done became true.
        assertTrue(done.getAsBoolean());
    }

    /** From here on only http(s) views find an activity: market: links throw ActivityNotFoundException. */
    protected static void onlyWebHandlesViews() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no registered activity matches throws
        // ActivityNotFoundException.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // The filter takes only http and https data, so a market: view still finds no activity.
        packages.addIntentFilterForActivity(browser, filter);
    }

    /** Action and data of the next activity started, as "action data". */
    protected static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }
}
