package evergreen.hindi.old.songs;

import android.app.Dialog;
import android.view.View;

/**
 * Exit button of the back-key promo dialog. The dialog is dismissed before the activity finishes.
 */
class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ExitClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
