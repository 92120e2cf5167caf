/*
 * Handles the update-now button of Update_App, and holds openStorePage, which
 * ForceUpdateClickListener also uses. openStorePage tries the store app's market: link first and
 * falls back to the web store page.
 */
package evergreen.hindi.old.songs.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UpdateNowClickListener implements View.OnClickListener {
    final Update_App activity;

    UpdateNowClickListener(Update_App activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        openStorePage(activity);
    }

    /**
     * Opens this app's store page: the market: link, or the web page when nothing handles it.
     */
    static void openStorePage(Activity activity) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles market: links. It uses the same package name on the web
            // store.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
