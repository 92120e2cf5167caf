/*
 * Plays the dialog's song by sending a view intent with a "vnd.youtube:" address built from the
 * extracted video id, and adds the id and a fullscreen request as extras. If no installed app can
 * handle the intent, a short toast is shown instead.
 */
package evergreen.hindi.old.songs.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import evergreen.hindi.old.songs.model.FavoriteEntry;

class YoutubeClickListener implements View.OnClickListener {
	final SongItemClickListener parent;
	final FavoriteEntry song;

	YoutubeClickListener(SongItemClickListener parent, FavoriteEntry song) {
		this.parent = parent;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		String id = Fav_Songs.extractVideoId(song.getYoutube());
		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("vnd.youtube:" + id));
		intent.putExtra("VIDEO_ID", id);
		intent.putExtra("force_fullscreen", true);

		try {
			parent.adapter.context.startActivity(intent);
		}catch (ActivityNotFoundException ex) {
			Toast.makeText(parent.adapter.context,"YouTube not Found",Toast.LENGTH_SHORT).show();
		}


	}
}
