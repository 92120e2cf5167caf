/*
 * Opens the detail dialog for one song in the favourites list. It decodes the stored fields of the
 * tapped row into a FavoriteEntry and fills the dialog's text views and thumbnail. It then
 * attaches the play, share and like listeners, each of which gets this object to reach the adapter
 * and its context. Before attaching the like listener it looks the song up in the database and
 * sets the shared Fav_Songs.loaded flag, which FavoriteClickListener reads to choose between
 * removing and adding. AdManager shows the dialog after an interstitial.
 */
package evergreen.hindi.old.songs.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.Favorite;
import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.model.FavoriteTable;
import evergreen.hindi.old.songs.util.AdManager;
import evergreen.hindi.old.songs.util.Encryptor;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

class SongItemClickListener implements View.OnClickListener {
	/**
	 * The position is fixed when the listener is made. FavoriteClickListener uses it to remove the
	 * row from this adapter.
	 */
	final Fav_Songs.Songs_Adapter adapter;
	final int                     position;

	SongItemClickListener(Fav_Songs.Songs_Adapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		FavoriteEntry favoriteEntry = new FavoriteEntry();
		try {
			// FavoriteClickListener encodes these text fields when it saves them, so each is
			// decoded here.
			favoriteEntry.setYoutube(adapter.youtubeUtils.decode(adapter.songs.get(position).getYoutube()));
			favoriteEntry.setHindiName(adapter.youtubeUtils.decode(adapter.songs.get(position).getHindiName()));
			favoriteEntry.setYear(adapter.youtubeUtils.decode(adapter.songs.get(position).getYear()));
			favoriteEntry.setMovie(adapter.youtubeUtils.decode(adapter.songs.get(position).getMovie()));
			favoriteEntry.setSinger(adapter.youtubeUtils.decode(adapter.songs.get(position).getSinger()));
			favoriteEntry.setName(adapter.youtubeUtils.decode(adapter.songs.get(position).getName()));
			favoriteEntry.setActors(adapter.youtubeUtils.decode(adapter.songs.get(position).getActors()));
			favoriteEntry.setId(adapter.songs.get(position).getId());
			favoriteEntry.setAlbumId(adapter.songs.get(position).getAlbumId());
			Encryptor shareHelper = new Encryptor();

			// One list is passed to both share listeners, which fill and empty it on each tap.
			ArrayList shareData = new ArrayList();
			final String videoId = Fav_Songs.extractVideoId(favoriteEntry.getYoutube());
			final String title = favoriteEntry.getName();
			final ProgressDialog progressDialog = new ProgressDialog(adapter.context);
			progressDialog.setTitle("Please Wait");

			final Dialog dialog = new Dialog(adapter.context);
			dialog.setContentView(R.layout.play_song_frag);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.getWindow().setDimAmount(0.8f);
			ImageView thumb = dialog.findViewById(R.id.thumbSong);
			ImageView playSong = (MaterialIconView) dialog.findViewById(R.id.playSong);
			MaterialIconView like = dialog.findViewById(R.id.like);
			ImageView whatsapp = (MaterialIconView) dialog.findViewById(R.id.whatsapp);
			ImageView share = (MaterialIconView) dialog.findViewById(R.id.share);
			TextView movie = dialog.findViewById(R.id.movieTV);
			TextView singer = dialog.findViewById(R.id.singerTV);
			TextView actors = dialog.findViewById(R.id.actorsTV);
			LinearLayout back = dialog.findViewById(R.id.buttonBack);

			actors.setText(favoriteEntry.getActors());
			movie.setText(favoriteEntry.getMovie() + " ( " + favoriteEntry.getYear() + " ) ");
			singer.setText(favoriteEntry.getSinger());
			RequestOptions requestOptions = new RequestOptions()
					.centerCrop()
					.placeholder(adapter.context.getResources().getDrawable(R.drawable.loading))
					.error(adapter.context.getResources().getDrawable(R.drawable.loading));
			// The thumbnail uses the same video id as the share listeners, with the loading image
			// as both the placeholder and the error image.
			RequestBuilder<Drawable> requestBuilder = Glide.with(adapter.context).load("https://img.youtube.com/vi/" + Fav_Songs.extractVideoId(favoriteEntry.getYoutube()) + "/0.jpg");
			requestBuilder.apply(requestOptions);
			requestBuilder.into(thumb);

			actors.setSelected(true);
			singer.setSelected(true);
			movie.setSelected(true);

			playSong.setOnClickListener(new YoutubeClickListener(this, favoriteEntry));
			whatsapp.setOnClickListener(new ShareWithDialogClickListener(this, progressDialog, shareData, favoriteEntry, shareHelper, title, videoId));
			share.setOnClickListener(new ShareClickListener(this, progressDialog, shareData, favoriteEntry, shareHelper, title, videoId));
			// The Favorite table is queried by id every time the dialog opens, so the icon colour
			// and the flag follow the stored state, not the list contents.
			if (SQLite.select().from(Favorite.class).where(FavoriteTable.ID.eq(favoriteEntry.getId())).querySingle() != null) {
				like.setColor(Color.parseColor("#C84D5F"));
				Fav_Songs.loaded = true;
			} else {
				Fav_Songs.loaded = false;
			}

			like.setOnClickListener(new FavoriteClickListener(this, favoriteEntry, like, dialog));
			AdManager.showInterstitialThenShow(dialog);

		} catch (Exception e) {
			// Any failure above, a decode error included, only prints the stack trace, and no
			// dialog appears.
			e.printStackTrace();
		}
	}
}
