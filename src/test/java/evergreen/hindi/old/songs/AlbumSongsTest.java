/*
 * Checks that tapping a Home album cover opens SongsFrag with only that album's songs. Back then
 * returns to Home. A song list that decrypts but does not parse must leave an empty grid without
 * closing the app. Songs come from the harness's content server, so every check first waits for
 * the asynchronous load.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The album job: a tap on a Home cover opens that album's songs in SongsFrag. */
public class AlbumSongsTest extends AppHarness {

    @Test
    public void secondAlbumShowsExactlyItsWorkingSongsAndBackReturnsHome() throws Exception {
        // A null intent starts MainActivity the way the launcher does.
        MainActivity activity = start(null);
        RecyclerView grid = openAlbum(activity, 1);
        // The grid fills after the server answers, so the test waits for the adapter and the first
        // row.
        waitUntil(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);

        assertEquals("Golden Duets of the 60s", activity.getTitle().toString());
        // Two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.songName);
            // Each name must use the shared Hindi typeface object, not just an equal one.
            assertSame(MainActivity.hindiTypeface, name.getTypeface());
            assertNotNull(((ImageView) row.findViewById(R.id.imgg)).getDrawable());
            names.add(name.getText().toString());
        }
        // Album 2's songs 5, 6, 8; song 7 has working 1.
        assertEquals(Arrays.asList("मेरे सपनों की रानी", "ये शाम मस्तानी", "रूप तेरा मस्ताना"), names);

        // Back must pop the song list, restore the Home grid and put back the app title.
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.container1).findViewById(R.id.song_rec));
        assertTrue(activity.findViewById(R.id.home_albums).isShown());
        assertEquals("Evergreen Songs", activity.getTitle().toString());
    }

    @Test
    public void answerThatDoesNotParseLeavesAnEmptyGrid() throws Exception {
        // Decrypts, but the song lacks "working" and the rest, so the app's parse throws.
        serveWith("songs.json", "[{\"id\": 12, \"a_id\": 4, \"name\": \"Broken.mp3\"}]");
        MainActivity activity = start(null);
        RecyclerView grid = openAlbum(activity, 3);
        // The latest dialog right after opening is the loading progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The progress closes on the failed parse too, so waiting for it is enough before
        // checking.
        waitUntil(() -> !progress.isShowing());
        assertEquals(0, grid.getChildCount());
        // A parse failure must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    private static RecyclerView openAlbum(MainActivity activity, int position) throws Exception {
        RecyclerView albums = activity.findViewById(R.id.home_albums);
        // Scrolling first makes sure a view holder exists for covers past the first screen.
        albums.scrollToPosition(position);
        waitUntil(() -> albums.findViewHolderForAdapterPosition(position) != null);
        albums.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.album_img).performClick();
        return activity.findViewById(R.id.container1).findViewById(R.id.song_rec);
    }
}
