/*
 * Opens this app's store page through UpdateNowClickListener.openStorePage, with the same fallback
 * to the web page.
 */
package evergreen.hindi.old.songs.util;

import android.view.View;

final class ForceUpdateClickListener implements View.OnClickListener {
    final Update_App activity;

    ForceUpdateClickListener(Update_App activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UpdateNowClickListener.openStorePage(activity);
    }
}
