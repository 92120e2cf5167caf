/*
 * Click handler that opens the entry's YouTube video in an app that handles the vnd.youtube URI
 * scheme. It extracts the video id with SongsFrag.extractYoutubeId, adds the id and a fullscreen
 * flag as extras, and starts the activity. It shows a short toast when no app can handle the
 * Intent.
 */
package evergreen.hindi.old.songs.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.views.SongsFrag;

final class YoutubeClickListener implements View.OnClickListener {
    final FavoriteEntry entry;
    final Context context;

    YoutubeClickListener(FavoriteEntry entry, Context context) {
        this.entry = entry;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        String video_id = SongsFrag.extractYoutubeId(entry.getYoutube());

        // The scheme prefix is placed before the id exactly as extractYoutubeId returns it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video_id));
        intent.putExtra("VIDEO_ID", video_id);
        intent.putExtra("force_fullscreen", true);

        try {

            // When no installed app handles the URI, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a toast.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "YouTube not Found", Toast.LENGTH_SHORT)
                    .show();

        }

    }
}
