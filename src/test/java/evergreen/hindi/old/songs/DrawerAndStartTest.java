/*
 * Covers MainActivity's drawer items and its start conditions. It checks the exit without a
 * network, the language flip and Privacy Policy navigation. It also checks the rate and share
 * links, and the timed close of the please-wait dialog with its analytics hit. Each item is
 * triggered by passing its menu item straight to onNavigationItemSelected.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.pixplicity.easyprefs.library.Prefs;

import evergreen.hindi.old.songs.views.Home;
import evergreen.hindi.old.songs.views.PrivacyPolicyFrag;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawer's own items and the start conditions of MainActivity. */
public class DrawerAndStartTest extends AppHarness {

    @Test
    public void withoutNetworkToastsAndFinishes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info counts as offline for the start check.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = start(null);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeLanguageTwiceFlipsThePreferenceBack() {
        MainActivity activity = start(null);
        // Starting from Hindi as the default, the first switch stores false with an English toast.
        // The second switch stores true again, which the test reads with false as the fallback.
        select(activity, R.id.changeLang);
        assertFalse(Prefs.getBoolean("hindi", true));
        assertEquals("Selected English", ShadowToast.getTextOfLatestToast());
        select(activity, R.id.changeLang);
        assertTrue(Prefs.getBoolean("hindi", false));
        assertEquals("Selected Hindi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyIsPushedThenPoppedByBack() {
        MainActivity activity = start(null);
        select(activity, R.id.privacyPolicy);
        // From Home, Privacy Policy is pushed into container1, and back pops it to Home.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container1) instanceof PrivacyPolicyFrag);
        activity.onBackPressed();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container1) instanceof Home);
        select(activity, R.id.favourties);
        // After Favourites is open, Privacy Policy goes into container2. Choosing Favourites again
        // keeps it on top there.
        select(activity, R.id.privacyPolicy);
        select(activity, R.id.favourties);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container2) instanceof PrivacyPolicyFrag);
    }

    @Test
    public void rateAppOpensTheStorePageOrElseTheWebPage() {
        MainActivity activity = start(null);
        select(activity, R.id.rateApp);
        // The first attempt resolves under the default shadow and goes to the market: link.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=evergreen.hindi.old.songs", nextStarted(activity));
        onlyWebHandlesViews();
        select(activity, R.id.rateApp);
        // Once market: links fail, rate falls back to the web store page.
        assertEquals(Intent.ACTION_VIEW + " http://play.google.com/store/apps/details?id=evergreen.hindi.old.songs", nextStarted(activity));
    }

    @Test
    public void shareAppSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = start(null);
        select(activity, R.id.shareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries the store link inside its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=evergreen.hindi.old.songs"));
    }

    @Test
    public void pleaseWaitClosesAfterTwoSecondsAndTheMainHitIsSent() {
        long started = SystemClock.uptimeMillis();
        start(null);
        Dialog wait = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Please Wait", shadowOf(wait).getTitle().toString());
        // Idles the looper up to 1950 ms after the start, where the dialog must still be open. The
        // next 100 ms bring it to 2050 ms, by which point it must be closed.
        ShadowLooper.idleMainLooper(started + 1950 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertTrue(wait.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(wait.isShowing());
        // The screen hit must name Main in its GoogleAnalytics log line.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(log -> log.msg.contains("&cd=Main,")));
    }

    private static void select(MainActivity activity, int itemId) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(itemId));
    }
}
