/*
 * Puts an interstitial ad in front of opening a song list or a dialog. Both public entry points
 * wrap the opening in a Runnable and pass it to showThen, which reads the static instance set by
 * the latest constructor. When an ad is shown, the Runnable waits in afterAd. The listener runs it
 * after the ad closes and the next ad starts loading.
 */
package evergreen.hindi.old.songs.util;

import android.app.Dialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.views.SongsFrag;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

/**
 * Shows an interstitial before every percent-th song list or dialog; with no AdManager yet, or
 * percent 0, they open at once.
 */
public class AdManager {
    private static AdManager instance;

    private final InterstitialAd interstitialAd;
    private final int percent;
    /**
     * Counts gated openings. It is advanced only while an instance exists and percent is above 0.
     */
    private int count;
    private Runnable afterAd;

    /** adNetwork picks the ad network; AdMob is the only one here. */
    public AdManager(MainActivity activity, int adNetwork, int percent) {
        this.percent = percent;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // afterAd is cleared before the action runs, so an action that opens another gated
                // screen can set a new afterAd without it being wiped.
                Runnable action = afterAd;
                afterAd = null;
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (action != null) {
                    action.run();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        instance = this;
    }

    public static void showInterstitialThenPresent(final FragmentNavigationController navigationController) {
        showThen(() -> navigationController.presentFragment(new SongsFrag()));
    }

    public static void showInterstitialThenShow(Dialog dialog) {
        showThen(dialog::show);
    }

    private static void showThen(Runnable action) {
        AdManager manager = instance;
        // With percent 3, calls one and two run at once and call three shows the ad if it is
        // loaded. If the ad is not loaded, call three still uses up the count, so the next chance
        // is call six.
        if (manager != null && manager.percent > 0 && ++manager.count % manager.percent == 0
                && manager.interstitialAd.isLoaded()) {
            manager.afterAd = action;
            manager.interstitialAd.show();
        } else {
            action.run();
        }
    }
}
