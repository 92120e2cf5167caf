package evergreen.hindi.old.songs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are ignored. promoApps stays empty, so back at the root exits without a promo dialog.
 */
class PromoErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    PromoErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
