package evergreen.hindi.old.songs.util;

import android.view.View;

/**
 * The "later" button of Update_App: closes the update screen.
 */
final class FinishOnClickListener implements View.OnClickListener {
    final Update_App activity;

    FinishOnClickListener(Update_App activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
