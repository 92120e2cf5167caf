package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;

import evergreen.hindi.old.songs.util.SongUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShareLinkTest extends AppHarness {

    @Test
    public void sharedLinkOpensTheSameSong() throws Exception {
        MainActivity activity = start(null);
        RecyclerView albums = activity.findViewById(R.id.home_albums);
        waitUntil(() -> albums.findViewHolderForAdapterPosition(2) != null);
        albums.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.album_img).performClick();
        RecyclerView songs = activity.findViewById(R.id.container1).findViewById(R.id.song_rec);
        waitUntil(() -> songs.findViewHolderForAdapterPosition(0) != null);
        songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgg).performClick();
        Dialog shared = ShadowDialog.getLatestDialog();
        String[] fields = fields(shared);
        assertEquals("Kabhi Kabhie ( 1976 ) ", fields[0]);

        SongUtils.appUrl = null;
        shared.findViewById(R.id.share).performClick();
        waitUntil(() -> SongUtils.appUrl != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Listen to Kabhi Kabhi Mere Dil Mein and Many more Old Songs in Pure HD Quality "
                + SongUtils.appUrl, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));

        start(new Intent(Intent.ACTION_VIEW, Uri.parse(SongUtils.appUrl)));
        waitUntil(() -> ShadowDialog.getLatestDialog() != shared
                && ShadowDialog.getLatestDialog().findViewById(R.id.movieTV) != null);
        assertEquals(String.join("|", fields), String.join("|", fields(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void notificationWithSidOpensThatSong() throws Exception {
        OneSignal.handleNotificationOpened(new JSONObject().put("sid", "12"), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        start(intent);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.movieTV) != null);
        assertEquals("Guide ( 1965 ) |Lata Mangeshkar|Dev Anand, Waheeda Rehman",
                String.join("|", fields(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void notificationWithLaunchUrlStartsView() {
        Application app = RuntimeEnvironment.getApplication();
        OneSignal.handleNotificationOpened(null, "https://evergreen.example/news");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://evergreen.example/news"), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static String[] fields(Dialog dialog) {
        int[] ids = {R.id.movieTV, R.id.singerTV, R.id.actorsTV};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = dialog.findViewById(ids[i]);
            texts[i] = ((TextView) view).getText().toString();
        }
        return texts;
    }
}
