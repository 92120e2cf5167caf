/*
 * Builds the song dialog and the actions behind its buttons. These are play, the two shares, like
 * and back. Like reads and writes the `Fav` table through DBFlow, storing the text fields
 * Base64-encoded. Share builds a Firebase short dynamic link whose callback picks the chooser or
 * WhatsApp. The finished dialog goes to AdManager, so it may appear only after an interstitial
 * closes.
 */
package evergreen.hindi.old.songs.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.Favorite;
import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.model.FavoriteTable;
import evergreen.hindi.old.songs.views.SongsFrag;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SongUtils {
    /**
     * Tint of the like icon while the song is stored in `Fav`. A like on a stored song resets the
     * icon to white.
     */
    private static final int LIKED = Color.parseColor("#C84D5F");

    /** The last share link, set by ShareCallback. */
    public static String appUrl;

    /**
     * Returns false when the service is missing or there is no active network, as well as when
     * that network is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The play_song_frag dialog of a song with plain (decoded) fields.
     */
    public static void showSongDialog(FavoriteEntry entry, Context context) {
        String videoId = SongsFrag.extractYoutubeId(entry.getYoutube());
        // Not shown here. It is handed to both share listeners, which use it while the link is
        // built.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait");

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.play_song_frag);
        // getWindow is non-null once setContentView has run on a Dialog, so these window calls
        // need no null check.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setDimAmount(0.8f);
        ImageView thumb = dialog.findViewById(R.id.thumbSong);
        MaterialIconView like = dialog.findViewById(R.id.like);
        TextView movie = dialog.findViewById(R.id.movieTV);
        TextView singer = dialog.findViewById(R.id.singerTV);
        TextView actors = dialog.findViewById(R.id.actorsTV);
        LinearLayout back = dialog.findViewById(R.id.buttonBack);

        // Year 1964 and movie "Woh Kaun Thi" give "Woh Kaun Thi ( 1964 ) ".
        movie.setText(entry.getMovie() + " ( " + entry.getYear() + " ) ");
        singer.setText(entry.getSinger());
        actors.setText(entry.getActors());
        // A selected TextView is what lets a marquee ellipsize, if the layout sets one, scroll
        // long text.
        movie.setSelected(true);
        singer.setSelected(true);
        actors.setSelected(true);
        // The thumbnail is YouTube's image 0 for the extracted id. The loading drawable covers
        // both the wait and a failed load.
        Glide.with(context).load("https://img.youtube.com/vi/" + videoId + "/0.jpg")
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading))
                .into(thumb);

        // Shared by both share buttons, which clear it after each share.
        ArrayList shareData = new ArrayList();
        // One Encryptor serves both share listeners of this dialog.
        Encryptor encryptor = new Encryptor();
        dialog.findViewById(R.id.playSong).setOnClickListener(new YoutubeClickListener(entry, context));
        dialog.findViewById(R.id.share).setOnClickListener(new ShareClickListener(progressDialog, shareData, entry, context, encryptor, entry.getName(), videoId));
        dialog.findViewById(R.id.whatsapp).setOnClickListener(new ShareFallbackClickListener(progressDialog, shareData, entry, context, encryptor, entry.getName(), videoId));

        // The like state comes from the database at open time, matched by id only. The listener
        // then tracks it itself.
        boolean stored = SQLite.select().from(Favorite.class)
                .where(FavoriteTable.ID.eq(entry.getId())).querySingle() != null;
        if (stored) {
            like.setColor(LIKED);
        }
        like.setOnClickListener(new LikeClickListener(entry, context, like, stored));
        back.setOnClickListener(v -> dialog.dismiss());
        // The dialog is shown either now or after an interstitial closes, depending on AdManager's
        // count.
        AdManager.showInterstitialThenShow(dialog);
    }

    /**
     * ShareCallback shares the built link, by chooser or to WhatsApp.
     */
    public static void createShareLink(Context context, String token, String title, String imageUrl, ProgressDialog dialog, boolean useChooser) {
        // The token goes into the link as the sid query value. The title and image become the
        // link's preview. When the build completes, ShareCallback decides between the chooser and
        // WhatsApp by useChooser.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://evergreen.example/song?sid=" + token))
                .setDomainUriPrefix("https://evergreensongs.example")
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(title).setImageUrl(Uri.parse(imageUrl)).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(new ShareCallback(useChooser, context, title, dialog));
    }

    public static void shareWithChooser(Context context, String text) {
        context.startActivity(Intent.createChooser(textIntent(text), "Share via"));
    }

    /**
     * setPackage limits the send to WhatsApp. If it is not installed, startActivity throws
     * ActivityNotFoundException, which becomes a toast instead of a crash.
     */
    public static void shareViaWhatsApp(Context context, String text) {
        Intent intent = textIntent(text);
        intent.setPackage("com.whatsapp");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain-text ACTION_SEND used by both share paths.
     */
    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Stores the song as FavoriteClickListener does, or deletes it when this dialog's song is stored.
     */
    private static final class LikeClickListener implements View.OnClickListener {
        final FavoriteEntry song;
        final Context context;
        final MaterialIconView icon;
        /**
         * Mirrors whether the song is in `Fav`. It flips only after a delete or a successful save,
         * so repeated taps alternate.
         */
        boolean stored;

        LikeClickListener(FavoriteEntry song, Context context, MaterialIconView icon, boolean stored) {
            this.song = song;
            this.context = context;
            this.icon = icon;
            this.stored = stored;
        }

        @Override
        public void onClick(View v) {
            if (stored) {
                // The delete matches by id, so it removes the row whichever dialog stored it.
                SQLite.delete().from(Favorite.class).where(FavoriteTable.ID.eq(song.getId())).execute();
                icon.setColor(Color.WHITE);
                stored = false;
                return;
            }
            YoutubeUtils youtubeUtils = new YoutubeUtils();
            Favorite favorite = new Favorite();
            // Only the text fields are Base64-encoded; id and albumId are stored as they are. A
            // null text field makes encode throw on getBytes. The catch below then logs it,
            // nothing is saved, and the icon and state stay as they were.
            try {
                favorite.setId(song.getId());
                favorite.setAlbumId(song.getAlbumId());
                favorite.setActors(youtubeUtils.encode(song.getActors()));
                favorite.setHindiName(youtubeUtils.encode(song.getHindiName()));
                favorite.setYear(youtubeUtils.encode(song.getYear()));
                favorite.setMovie(youtubeUtils.encode(song.getMovie()));
                favorite.setSinger(youtubeUtils.encode(song.getSinger()));
                favorite.setYoutube(youtubeUtils.encode(song.getYoutube()));
                favorite.setName(youtubeUtils.encode(song.getName()));
                favorite.save();
                // The icon and state change only after save has returned.
                icon.setColor(LIKED);
                stored = true;
                // The analytics call needs MainActivity, so other contexts store the song
                // silently.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).logAddToWishlist(song.getName());
                }
            } catch (Exception e) {
                // String.valueOf keeps a null message from breaking the log call.
                Log.e("datadata-error", String.valueOf(e.getMessage()));
            }
        }
    }
}
