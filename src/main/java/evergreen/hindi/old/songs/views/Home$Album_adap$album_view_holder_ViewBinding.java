/*
 * Fills an album row holder's imageView from the album_img view of the inflated row and clears it
 * on unbind. Because unbind nulls target first, a second call throws IllegalStateException.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class Home$Album_adap$album_view_holder_ViewBinding implements Unbinder {
    private Home.Album_adap.album_view_holder target;

    public Home$Album_adap$album_view_holder_ViewBinding(Home.Album_adap.album_view_holder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.album_img, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        Home.Album_adap.album_view_holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
