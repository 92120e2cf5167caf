// Stand-in for AdMob's AdListener (com.google.android.gms.ads); no ad service is contacted.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
