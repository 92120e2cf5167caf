/*
 * Binds the fragment's empty-message text view and song grid by resource id when SongsFrag calls
 * ButterKnife.bind. It nulls both in unbind, which SongsFrag.onDestroyView calls.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class SongsFrag_ViewBinding implements Unbinder {
  private SongsFrag target;

  public SongsFrag_ViewBinding(SongsFrag target, View source) {
    this.target = target;

    target.noFavYet = Utils.findRequiredViewAsType(source, R.id.noFavYet, "field 'noFavYet'", TextView.class);
    target.songRec = Utils.findRequiredViewAsType(source, R.id.song_rec, "field 'songRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SongsFrag target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFavYet = null;
    target.songRec = null;
  }
}
