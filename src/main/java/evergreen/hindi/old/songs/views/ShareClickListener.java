/*
 * Builds a share link for the song shown in the dialog. It appends the song's eight fields to the
 * list it shares with ShareWithDialogClickListener, serialises them as a JSON array, and encrypts
 * that text. It then hands the result to SongUtils.createShareLink with the title, thumbnail
 * address and false as the last argument. The progress dialog is shown first, and this class
 * dismisses it only on failure.
 */
package evergreen.hindi.old.songs.views;

import android.app.ProgressDialog;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;

import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.util.Encryptor;
import evergreen.hindi.old.songs.util.SongUtils;

class ShareClickListener implements View.OnClickListener {
	final       SongItemClickListener parent;
	final       ProgressDialog        progressDialog;
	final       ArrayList             shareData;
	final       FavoriteEntry         song;
	final       Encryptor             shareHelper;
	final       String                title;
	final       String                thumbnailId;

	ShareClickListener(SongItemClickListener parent, ProgressDialog progressDialog, ArrayList shareData, FavoriteEntry song, Encryptor shareHelper, String title, String thumbnailId) {
		this.parent = parent;
		this.progressDialog = progressDialog;
		this.shareData = shareData;
		this.song = song;
		this.shareHelper = shareHelper;
		this.title = title;
		this.thumbnailId = thumbnailId;
	}

	@Override
	public void onClick(View v) {
		progressDialog.show();
		// The order of these adds fixes each field's index in the JSON array: id, name, actors,
		// Hindi name, year, movie, singer, video link.
		shareData.add(song.getId());
		shareData.add(song.getName());
		shareData.add(song.getActors());
		shareData.add(song.getHindiName());
		shareData.add(song.getYear());
		shareData.add(song.getMovie());
		shareData.add(song.getSinger());
		shareData.add(song.getYoutube());
		JSONArray jsonArray = new JSONArray(shareData);

		try {
			// The list is cleared before the share call, so it is empty for the next tap even if
			// the call throws. ShareWithDialogClickListener uses the same list.
			shareData.clear();
			// The payload is the encrypted JSON, a dash, then the song id plus 1101. For id 42 the
			// suffix is "-1143".
			SongUtils.createShareLink(parent.adapter.context,
					shareHelper.encrypt(jsonArray.toString())
							+ "-" + (song.getId() + 1101),
					title, "https://img.youtube.com/vi/" + thumbnailId + "/0.jpg",
					progressDialog, false);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}



	}
}
