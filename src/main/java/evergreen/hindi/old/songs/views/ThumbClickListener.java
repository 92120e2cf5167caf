/*
 * Opens the song dialog through SongUtils.showSongDialog for the grid item at the position
 * captured when the cell was bound, using the adapter's list and context.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;

import evergreen.hindi.old.songs.util.SongUtils;

class ThumbClickListener implements View.OnClickListener {
	final SongsFrag.Songs_Adapter adapter;
	final int                     position;

	ThumbClickListener(SongsFrag.Songs_Adapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SongUtils.showSongDialog(adapter.songs.get(position), adapter.context);

	}
}
