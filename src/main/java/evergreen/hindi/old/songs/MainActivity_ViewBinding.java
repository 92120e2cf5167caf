package evergreen.hindi.old.songs;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Fills MainActivity's container and ad view fields from the inflated layout and clears them again
 * on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        target.container1 = Utils.findRequiredViewAsType(view, R.id.container1, "field 'container1'", FrameLayout.class);
        target.container2 = Utils.findRequiredViewAsType(view, R.id.container2, "field 'container2'", FrameLayout.class);
        target.container3 = Utils.findRequiredViewAsType(view, R.id.container3, "field 'container3'", FrameLayout.class);
        target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that a repeated call hits the check above.
        this.target = null;

        target.container1 = null;
        target.container2 = null;
        target.container3 = null;
        target.adView = null;
    }
}
