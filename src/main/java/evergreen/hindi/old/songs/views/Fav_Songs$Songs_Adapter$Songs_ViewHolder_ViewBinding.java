/*
 * Connects one favorites grid cell to its holder. The constructor finds the thumbnail image, title
 * text and card by id in the inflated cell and stores them in the holder, and unbind clears them
 * again. Each description string names its field in the error raised when a view is missing or has
 * another type.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class Fav_Songs$Songs_Adapter$Songs_ViewHolder_ViewBinding implements Unbinder {
    private Fav_Songs.Songs_Adapter.Songs_ViewHolder target;

    public Fav_Songs$Songs_Adapter$Songs_ViewHolder_ViewBinding(Fav_Songs.Songs_Adapter.Songs_ViewHolder target, View source) {
        this.target = target;

        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.imgg, "field 'thumbnail'", ImageView.class);
        target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
        target.clickView = Utils.findRequiredViewAsType(source, R.id.clickView, "field 'clickView'", CardView.class);
    }

    @Override
    public void unbind() {
        Fav_Songs.Songs_Adapter.Songs_ViewHolder target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw here, so the
        // holder can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
        target.songName = null;
        target.clickView = null;
    }
}
