/*
 * Click handler that shares one song entry. It shows the progress dialog, appends eight of the
 * entry's values to the caller's list, serialises the list as a JSON array, encrypts that text and
 * appends a suffix of 1101 + id. It passes the result to SongUtils.createShareLink with the title,
 * a YouTube thumbnail URL, the dialog and true as the final flag, then clears the list.
 */
package evergreen.hindi.old.songs.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;

import evergreen.hindi.old.songs.model.FavoriteEntry;

final class ShareClickListener implements View.OnClickListener {
    final ProgressDialog dialog;
    /**
     * The list belongs to the caller and is filled here on every click, so its content before the
     * click becomes part of the JSON too.
     */
    final ArrayList list;
    final FavoriteEntry entry;
    final Context context;
    final Encryptor encryptor;
    final String title;
    final String youtubeId;

    ShareClickListener(ProgressDialog dialog, ArrayList list, FavoriteEntry entry, Context context, Encryptor encryptor, String title, String youtubeId) {
        this.dialog = dialog;
        this.list = list;
        this.entry = entry;
        this.context = context;
        this.encryptor = encryptor;
        this.title = title;
        this.youtubeId = youtubeId;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
        // The JSON order is id, name, actors, hindiName, year, movie, singer, youtube, which
        // differs from the `Fav` column order.
        list.add(entry.getId());
        list.add(entry.getName());
        list.add(entry.getActors());
        list.add(entry.getHindiName());
        list.add(entry.getYear());
        list.add(entry.getMovie());
        list.add(entry.getSinger());
        list.add(entry.getYoutube());
        JSONArray array = new JSONArray(list);
        try {
            // An entry with id 5 yields the suffix -1106. The thumbnail URL is built from
            // youtubeId, not from the entry's youtube field.
            SongUtils.createShareLink(context, encryptor.encrypt(array.toString()) + "-" + (1101 + entry.getId()), title, "https://img.youtube.com/vi/" + youtubeId + "/0.jpg", dialog, true);
            // This runs only when encryption and link creation do not throw; on an exception the
            // eight values stay in the list, and the next click appends eight more.
            list.clear();
        } catch (Exception e) {
            Log.e("datadata-share", e.getMessage());
        }
    }
}
