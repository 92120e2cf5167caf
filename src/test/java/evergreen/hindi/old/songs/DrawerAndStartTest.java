package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pixplicity.easyprefs.library.Prefs;

import evergreen.hindi.old.songs.views.Home;
import evergreen.hindi.old.songs.views.PrivacyPolicyFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the drawer's own items and the start conditions of MainActivity. */
public class DrawerAndStartTest extends AppHarness {

    @Test
    public void withoutNetworkToastsAndFinishes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = start(null);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeLanguageTwiceFlipsThePreferenceBack() {
        MainActivity activity = start(null);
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
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container1) instanceof PrivacyPolicyFrag);
        activity.onBackPressed();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container1) instanceof Home);
    }

    private static void select(MainActivity activity, int itemId) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(itemId));
    }
}
