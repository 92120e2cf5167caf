package evergreen.hindi.old.songs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Download button of the back-key promo dialog: opens the promo app's url.
 */
class PromoDownloadClickListener implements View.OnClickListener {
    final MainActivity activity;
    final String url;

    PromoDownloadClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
