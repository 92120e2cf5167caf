/*
 * Binds the three views of one song grid cell to the Songs_ViewHolder fields by resource id, and
 * clears them again in unbind. Songs_ViewHolder starts this through ButterKnife.bind in its
 * constructor.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class SongsFrag$Songs_Adapter$Songs_ViewHolder_ViewBinding implements Unbinder {
  private SongsFrag.Songs_Adapter.Songs_ViewHolder target;

  public SongsFrag$Songs_Adapter$Songs_ViewHolder_ViewBinding(
      SongsFrag.Songs_Adapter.Songs_ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent from the row or the
    // view has another type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.imgg, "field 'thumbnail'", ImageView.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.clickView = Utils.findRequiredViewAsType(source, R.id.clickView, "field 'clickView'", CardView.class);
  }

  @Override
  public void unbind() {
    SongsFrag.Songs_Adapter.Songs_ViewHolder target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.songName = null;
    target.clickView = null;
  }
}
