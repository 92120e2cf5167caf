/*
 * Fills the home screen's homeAlbums field from the home_albums view of its layout and clears it
 * on unbind. The constructor fails with a message naming the field if the view is missing, and a
 * second unbind throws.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class Home_ViewBinding implements Unbinder {
    private Home target;

    public Home_ViewBinding(Home target, View source) {
        this.target = target;

        target.homeAlbums = Utils.findRequiredViewAsType(source, R.id.home_albums, "field 'homeAlbums'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeAlbums = null;
    }
}
