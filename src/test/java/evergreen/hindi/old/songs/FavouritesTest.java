/*
 * Covers the Favourites screen and the like button of the song dialog. Likes made on album 1 must
 * show in Favourites in stored order. A like in a Favourites dialog removes the song and closes
 * the dialog. Play opens the YouTube app or shows a toast without it. The dialog of an already
 * stored song starts tinted.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import evergreen.hindi.old.songs.model.Favorite;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppHarness {
    @Test
    public void songsLikedInTheSongDialogAppearInFavouritesAndOneIsRemovedFromItsDialog() throws Exception {
        MainActivity activity = start(null);
        RecyclerView songs = albumOne(activity);
        // Likes the first two songs of album 1, ids 1 and 2, each in its own dialog.
        for (int i = 0; i < 2; i++) {
            Dialog dialog = tapThumbnail(songs, i);
            dialog.findViewById(R.id.like).performClick();
            dialog.dismiss();
        }

        RecyclerView favourites = openFavourites(activity).findViewById(R.id.song_rec);
        // Waiting for the second holder means both rows are bound before the names are read.
        waitUntil(() -> favourites.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals("लग जा गले", nameAt(favourites, 0));
        assertEquals("अजीब दास्ताँ है ये", nameAt(favourites, 1));

        // Here a like removes the song, closes the dialog and shrinks the list from two to one.
        Dialog dialog = tapThumbnail(favourites, 0);
        dialog.findViewById(R.id.like).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, favourites.getAdapter().getItemCount());
        waitUntil(() -> favourites.findViewHolderForAdapterPosition(0) != null);
        assertEquals("अजीब दास्ताँ है ये", nameAt(favourites, 0));
        // An empty property array selects all columns. The one remaining row must be song 2.
        List<Favorite> stored = SQLite.select(new IProperty[0]).from(Favorite.class).queryList();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getId());
    }

    @Test
    public void withoutFavouritesOnlyNoFavYetShows() throws Exception {
        View favourites = openFavourites(start(null));
        // With an empty table, only the placeholder shows and the list stays gone.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noFavYet).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.song_rec).getVisibility());
    }

    @Test
    public void playOpensTheYoutubeVideoOrToastsWithoutYoutube() throws Exception {
        MainActivity activity = start(null);
        // Position 2 of album 1 is song 4.
        View play = tapThumbnail(albumOne(activity), 2).findViewById(R.id.playSong);
        play.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The vnd.youtube scheme targets the YouTube app, and the extras carry the id and
        // fullscreen.
        assertEquals("vnd.youtube:Ck6Ch1dD4eF", intent.getDataString());
        assertEquals("Ck6Ch1dD4eF", intent.getStringExtra("VIDEO_ID"));
        assertTrue(intent.getBooleanExtra("force_fullscreen", false));

        // From now on nothing resolves the YouTube intent, so the second tap shows the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        play.performClick();
        assertEquals("YouTube not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogOfAStoredSongShowsItLikedAndLikeThereRemovesIt() throws Exception {
        RecyclerView songs = albumOne(start(null));
        Dialog first = tapThumbnail(songs, 2);
        first.findViewById(R.id.like).performClick();
        first.dismiss();
        ImageView like = tapThumbnail(songs, 2).findViewById(R.id.like);
        // A stored song's dialog opens with the like icon tinted in the liked colour.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#C84D5F"), PorterDuff.Mode.SRC_ATOP),
                like.getColorFilter());
        like.performClick();
        assertEquals(0, SQLite.select(new IProperty[0]).from(Favorite.class).queryList().size());
    }

    /** Opens album 1 (songs 1, 2, 4) from Home. */
    private static RecyclerView albumOne(MainActivity activity) throws InterruptedException {
        RecyclerView albums = activity.findViewById(R.id.home_albums);
        waitUntil(() -> albums.findViewHolderForAdapterPosition(0) != null);
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.album_img).performClick();
        View home = activity.findViewById(R.id.container1);
        // Waits until the album's third row is bound, so positions 0 to 2 can be tapped.
        waitUntil(() -> home.findViewById(R.id.song_rec) != null
                && ((RecyclerView) home.findViewById(R.id.song_rec)).findViewHolderForAdapterPosition(2) != null);
        return home.findViewById(R.id.song_rec);
    }

    private static View openFavourites(MainActivity activity) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.favourties));
        View container = activity.findViewById(R.id.container2);
        // Favourites opens in container2, which must be visible.
        assertEquals(View.VISIBLE, container.getVisibility());
        return container;
    }

    private static Dialog tapThumbnail(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgg).performClick();
        // Returns the dialog opened by the tap, taken as the most recently shown one.
        return ShadowDialog.getLatestDialog();
    }

    private static String nameAt(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.songName)).getText().toString();
    }
}
