/*
 * Fills the promotions screen's recMore list from the recMore view of its layout and clears it on
 * unbind. The constructor fails with a message naming the field if the view is missing, and a
 * second unbind throws.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class More_ViewBinding implements Unbinder {
    private More target;

    public More_ViewBinding(More target, View source) {
        this.target = target;

        target.recMore = Utils.findRequiredViewAsType(source, R.id.recMore, "field 'recMore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        More target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recMore = null;
    }
}
