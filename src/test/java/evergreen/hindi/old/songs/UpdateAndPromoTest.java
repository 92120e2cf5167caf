/*
 * Serves remote settings and promo-app JSON through serveWith, starts MainActivity, and checks its
 * reactions. With settings version 3 it opens Update_App, either forced or with a Later option;
 * the ad banner's visibility follows banner1; and the promo apps feed both the back-key exit
 * dialog and the More screen. The static MainActivity fields promoApps and bannerType are what the
 * tests wait on, so tests wait for them or reset them before asserting. Update_App is built
 * directly from the captured intent so that its views can be inspected.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evergreen.hindi.old.songs.util.Update_App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Remote settings and the update screen, promo apps on the back key and the More screen. */
public class UpdateAndPromoTest extends AppHarness {

    /**
     * Only force_update varies; for example, settings(1) yields `"version": 3, "force_update": 1`,
     * which is the forced update case.
     */
    private static String settings(int forceUpdate) {
        return "{\"int1count\": 4, \"adnet\": 0, \"banner1\": 1, \"version\": 3, \"force_update\": "
                + forceUpdate + ", \"update_message\": \"Version 3 is out\"}";
    }

    /**
     * Array order is the order of the arguments; focus 1 marks the app the exit dialog is expected
     * to feature.
     */
    private static String promo(String desc1, int focus1, String desc2, int focus2) {
        return "[" + app("com.example.one", desc1, focus1) + "," + app("com.example.two", desc2, focus2) + "]";
    }

    private static String app(String name, String desc, int focus) {
        return "{\"name\": \"" + name + "\", \"url\": \"https://apps.example/" + name + "\", \"img\": \"https://img.example/i.png\","
                + " \"promodesc\": \"" + desc + "\", \"promoimg\": \"https://img.example/p.png\","
                + " \"dynamic_link\": \"https://evergreensongs.example/x\", \"focus\": " + focus + "}";
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * can be queried.
     */
    private static Update_App updateScreen(Intent intent) {
        return Robolectric.buildActivity(Update_App.class, intent).setup().get();
    }

    @Test
    public void newVersionOpensUpdateScreenForcedOrWithLater() throws Exception {
        serveWith("settings.json", settings(1));
        MainActivity forced = start(null);
        // The forced path is expected to finish MainActivity, which happens only after the served
        // settings are handled, hence the wait.
        waitUntil(forced::isFinishing);
        Intent intent = shadowOf(forced).getNextStartedActivity();
        assertEquals(Update_App.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("force", false));
        // Built from the captured intent so that Update_App receives the force extra.
        Update_App update = updateScreen(intent);
        assertEquals("Version 3 is out", ((TextView) update.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.forupdateBtn).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.updateLaterView).getVisibility());

        serveWith("settings.json", settings(0));
        MainActivity later = start(null);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitUntil(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertFalse(later.isFinishing());
        update = updateScreen(shadowOf(later).getNextStartedActivity());
        assertEquals(View.VISIBLE, update.findViewById(R.id.updateLaterView).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.forupdateBtn).getVisibility());
    }

    @Test
    public void backAtHomeRootShowsFocusedPromoAndExitFinishes() throws Exception {
        serveWith("promo.json", promo("First app", 0, "Second app", 1));
        MainActivity activity = start(null);
        // promoApps is a static list that fills after the fetch; the test waits until both served
        // apps are in it.
        waitUntil(() -> MainActivity.promoApps.size() == 2);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second app is shown because its focus is 1, even though it comes second in the
        // array.
        assertEquals("Second app", ((TextView) dialog.findViewById(R.id.promoDesc)).getText().toString());
        dialog.findViewById(R.id.exitBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsListsThePromoAppsInOrder() throws Exception {
        // Here the focused app comes first, so the list below shows that rows follow array order,
        // not focus.
        serveWith("promo.json", promo("Alpha app", 1, "Beta app", 0));
        MainActivity activity = start(null);
        waitUntil(() -> MainActivity.promoApps.size() == 2);
        // Calls the navigation handler directly with the More apps menu item instead of opening
        // the drawer.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.moreApps));
        RecyclerView list = activity.findViewById(R.id.recMore);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha app", rowText(list, 0));
        assertEquals("Beta app", rowText(list, 1));
    }

    @Test
    public void bannerShowsUnlessBanner1Is420AndWhenASettingIsMissing() throws Exception {
        // The JSON is left unclosed so each case can finish it: with update_message, with banner1
        // changed from 420 to 1, or with no update_message at all.
        String settings = "{\"int1count\": 4, \"adnet\": 0, \"banner1\": 420, \"version\": 2, \"force_update\": 0";
        assertEquals(View.GONE, banner(settings + ", \"update_message\": \"m\"}"));
        assertEquals(View.VISIBLE, banner(settings.replace("420", "1") + ", \"update_message\": \"m\"}"));
        // With no update_message the banner still shows.
        assertEquals(View.VISIBLE, banner(settings + "}"));
    }

    private static int banner(String settings) throws Exception {
        serveWith("settings.json", settings);
        // Reset to 0 so the wait below ends on the value set by this start rather than one left by
        // an earlier start.
        MainActivity.bannerType = 0;
        MainActivity activity = start(null);
        waitUntil(() -> MainActivity.bannerType != 0);
        return activity.findViewById(R.id.adView).getVisibility();
    }

    @Test
    public void settingsArrivingAfterTheActivityIsDestroyedAreDropped() throws Exception {
        MainActivity.bannerType = 0;
        // The activity is destroyed right after create, before any settings it asked for can be
        // handled.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        // Forty passes of 25 ms give about one second of main-looper idling, time for a late
        // result to be posted; bannerType must still be 0 afterward.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0, MainActivity.bannerType);
    }

    @Test
    public void updateNowOpensTheStorePageAndLaterFinishes() {
        // An empty intent carries no force extra.
        Update_App update = updateScreen(new Intent());
        update.findViewById(R.id.updateNow).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=evergreen.hindi.old.songs", nextStarted(update));
        // After onlyWebHandlesViews(), the same click is expected to fall back to the Play Store
        // web page.
        onlyWebHandlesViews();
        update.findViewById(R.id.updateNow).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=evergreen.hindi.old.songs", nextStarted(update));
        update.findViewById(R.id.updateLater).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void downloadNowOpensThePromoUrlAndWithoutPromoAppsBackFinishes() throws Exception {
        serveWith("promo.json", promo("First app", 0, "Second app", 1));
        MainActivity activity = start(null);
        waitUntil(() -> MainActivity.promoApps.size() == 2);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadNow).performClick();
        // Download opens the URL of the focused app, com.example.two.
        assertEquals(Intent.ACTION_VIEW + " https://apps.example/com.example.two", nextStarted(activity));

        // With an empty promo array there is no app to feature, so back is expected to finish the
        // activity directly.
        serveWith("promo.json", "[]");
        MainActivity empty = start(null);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    /**
     * Works only on a bound row; an unbound position gives null and a NullPointerException, so
     * callers wait first.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.promoDesc)).getText().toString();
    }
}
