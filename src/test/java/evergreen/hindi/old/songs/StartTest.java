/*
 * Starts MainActivity and, once the first album row is bound, checks that the home list holds four
 * albums, that its row has an album image, and that the title reads Evergreen Songs.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class StartTest extends AppHarness {
    @Test
    public void homeShowsTheSeededAlbums() throws Exception {
        MainActivity activity = start(null);
        RecyclerView albums = activity.findViewById(R.id.home_albums);
        waitUntil(() -> albums.findViewHolderForAdapterPosition(0) != null);
        assertEquals(4, albums.getAdapter().getItemCount());
        assertNotNull(albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.album_img));
        assertEquals("Evergreen Songs", activity.getTitle().toString());
    }
}
