/*
 * Runs the app as a test and prints the toolbar title and each home album's name, together with
 * its image URL, built as imageBaseUrl + "image" + id + ".jpg". For example, id 3 gives
 * "…image3.jpg".
 */
package evergreen.hindi.old.songs.views;

import androidx.recyclerview.widget.RecyclerView;

import evergreen.hindi.old.songs.AppHarness;
import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.R;

import org.junit.Test;

/** The start command's runner: starts the app and prints what the home screen shows. */
public class StartApp extends AppHarness {
    @Test
    public void run() throws Exception {
        MainActivity activity = start(null);
        // Waits only for the adapter to be set, not for rows to be bound, because the output reads
        // the adapter's albums list directly.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.home_albums)).getAdapter() != null);
        Home.Album_adap albums = (Home.Album_adap) ((RecyclerView) activity.findViewById(R.id.home_albums)).getAdapter();
        System.out.println("Toolbar: " + activity.getTitle());
        for (int i = 0; i < albums.getItemCount(); i++) {
            System.out.println("Album row " + (i + 1) + ": " + albums.albums.get(i).getName()
                    + " [" + albums.home.imageBaseUrl + "image" + albums.albums.get(i).getId() + ".jpg]");
        }
    }
}
