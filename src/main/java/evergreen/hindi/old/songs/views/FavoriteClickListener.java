/*
 * Toggles the favourite state of the song open in the dialog when its like icon is tapped. It
 * treats the static Fav_Songs.loaded flag as the current state, and SongItemClickListener sets
 * that flag from a database lookup. If the song is stored, it deletes the Favorite row, removes
 * the row from the favourites adapter, closes the dialog and shows the empty message when no songs
 * remain. Otherwise it saves an encoded copy of the song and colours the icon.
 */
package evergreen.hindi.old.songs.views;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.Favorite;
import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.model.FavoriteTable;
import evergreen.hindi.old.songs.util.YoutubeUtils;

import net.steamcrafted.materialiconlib.MaterialIconView;

class FavoriteClickListener implements View.OnClickListener {
	final SongItemClickListener parent;
	final FavoriteEntry         song;
	final MaterialIconView      icon;
	final Dialog                dialog;

	FavoriteClickListener(SongItemClickListener parent, FavoriteEntry song, MaterialIconView icon, Dialog dialog) {
		this.parent = parent;
		this.song = song;
		this.icon = icon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// True means the song is stored now. Each branch flips the flag, so a second tap undoes
		// the first.
		if (Fav_Songs.loaded) {

			SQLite.delete().from(Favorite.class)
					.where(FavoriteTable.ID.eq(song.getId())).execute();
			icon.setColor(Color.WHITE);
			parent.adapter.songs.remove(parent.position);
			parent.adapter.notifyItemRemoved(parent.position);
			// Rows after the removed one move up by one place, so their bound positions are
			// refreshed as well.
			parent.adapter.notifyItemRangeChanged(parent.position, parent.adapter.songs.size());
			dialog.dismiss();
			if (parent.adapter.songs.size() == 0) {
				parent.adapter.favSongs.rootView.findViewById(R.id.noFavYet).setVisibility(View.VISIBLE);
			}

			Fav_Songs.loaded = false;


		} else {
			YoutubeUtils youtubeUtils = new YoutubeUtils();
			Favorite favorite = new Favorite();
			try {
				favorite.setId(song.getId());
				favorite.setAlbumId(song.getAlbumId());
				// Text fields are encoded before storage, and SongItemClickListener decodes them
				// when it reads favourites back. Id and album id are stored as plain numbers.
				favorite.setActors(youtubeUtils.encode(song.getActors()));
				favorite.setHindiName(youtubeUtils.encode(song.getHindiName()));
				favorite.setYear(youtubeUtils.encode(song.getYear()));
				favorite.setMovie(youtubeUtils.encode(song.getMovie()));
				favorite.setSinger(youtubeUtils.encode(song.getSinger()));
				favorite.setYoutube(youtubeUtils.encode(song.getYoutube()));
				favorite.setName(youtubeUtils.encode(song.getName()));
				favorite.save();
				icon.setColor(Color.parseColor("#C84D5F"));
				Fav_Songs.loaded = true;

			} catch (Exception e) {
				// On failure the icon colour and the flag are left unchanged.
				Log.e("datadata-error", e.getMessage());
			}

		}
	}
}
