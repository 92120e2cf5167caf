package evergreen.hindi.old.songs;

import c.a.a.r;
import c.a.a.w;

/**
 * Failures are ignored. promoApps stays empty, so back at the root exits without a promo dialog.
 */
class PromoErrorListener implements r.ErrorListener {
    final MainActivity activity;

    PromoErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(w error) {
    }
}
