/*
 * Fills the favorites screen's songRec grid and nofav message from its layout by id, failing with
 * a message that names the field if either view is missing. On unbind it nulls both fields; a
 * second unbind throws because target has already been cleared.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class Fav_Songs_ViewBinding implements Unbinder {
    private Fav_Songs target;

    public Fav_Songs_ViewBinding(Fav_Songs target, View source) {
        this.target = target;

        target.songRec = Utils.findRequiredViewAsType(source, R.id.song_rec, "field 'songRec'", RecyclerView.class);
        target.nofav = Utils.findRequiredViewAsType(source, R.id.noFavYet, "field 'nofav'", TextView.class);
    }

    @Override
    public void unbind() {
        Fav_Songs target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songRec = null;
        target.nofav = null;
    }
}
