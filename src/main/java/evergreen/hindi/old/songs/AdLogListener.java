package evergreen.hindi.old.songs;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs the error code of a failed banner load; nothing retries.
 */
class AdLogListener extends AdListener {
    final MainActivity activity;

    AdLogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("data", String.valueOf(errorCode));
    }
}
