package evergreen.hindi.old.songs;

import android.app.ProgressDialog;

/**
 * Closes the startup dialog after its delay and does nothing if it was already closed.
 */
class DismissDialogTask implements Runnable {
    final MainActivity activity;
    final ProgressDialog dialog;

    DismissDialogTask(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
    }
}
