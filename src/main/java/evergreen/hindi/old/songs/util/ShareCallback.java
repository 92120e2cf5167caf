/*
 * Completion listener for a Firebase short dynamic link request. When the link is ready, it stores
 * the link in the static SongUtils.appUrl, builds a "Listen to ..." message around the title and
 * that link, and shares the message either through a chooser or through WhatsApp, depending on the
 * flag given at construction. It then closes the progress dialog if one was passed.
 */
package evergreen.hindi.old.songs.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

final class ShareCallback implements OnCompleteListener<ShortDynamicLink> {
    final boolean useChooser;
    final Context context;
    final String title;
    final ProgressDialog dialog;


    ShareCallback(boolean useChooser, Context context, String title, ProgressDialog dialog) {
        this.useChooser = useChooser;
        this.context = context;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        // On a failed task, getResult throws instead of returning, so the share and the dismiss
        // below are skipped. Each successful completion overwrites the static appUrl shared across
        // the app.
        SongUtils.appUrl = String.valueOf(task.getResult().getShortLink());
        if (useChooser) {
            SongUtils.shareWithChooser(context, "Listen to " + title + " and Many more Old Songs in Pure HD Quality " + SongUtils.appUrl);
        } else {
            SongUtils.shareViaWhatsApp(context, "Listen to " + title + " and Many more Old Songs in Pure HD Quality " + SongUtils.appUrl);
        }

        // The dialog may be null; it is closed only after the share call has been made.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
