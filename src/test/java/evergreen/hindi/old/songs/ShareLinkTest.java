/*
 * Drives MainActivity under Robolectric to check song sharing and deep links. One test confirms
 * that the link built for a song reopens the same song dialog, and another that links which fail
 * to decrypt or decrypt too short open no song dialog. Others cover sharing to WhatsApp when
 * nothing handles it, and opened OneSignal notifications that lead either to a song or to a
 * browser view. albumThreeSong reaches a song dialog by tapping the third album and then a song
 * row, and fields reads the dialog's movie, singer and actors texts so two dialogs can be
 * compared. SongUtils.appUrl is static and gets set once a link is built, so tests clear it before
 * a click and wait for it to return.
 */
package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;

import evergreen.hindi.old.songs.util.Encryptor;
import evergreen.hindi.old.songs.util.SongUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareLinkTest extends AppHarness {

    @Test
    public void sharedLinkOpensTheSameSong() throws Exception {
        MainActivity activity = start(null);
        Dialog shared = albumThreeSong(activity, 0);
        String[] fields = fields(shared);
        // The movie field keeps a space after the closing bracket, so the expected text must end
        // with it.
        assertEquals("Kabhi Kabhie ( 1976 ) ", fields[0]);

        // Cleared so that the wait below ends only when this click has built a link; a value left
        // by an earlier test would end the wait at once.
        SongUtils.appUrl = null;
        shared.findViewById(R.id.share).performClick();
        waitUntil(() -> SongUtils.appUrl != null);
        // getNextStartedActivity takes the chooser off the queue of started intents, so a later
        // call would not return it again.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text lives on the intent wrapped inside the chooser, and it must end with the
        // link just built.
        assertEquals("Listen to Kabhi Kabhi Mere Dil Mein and Many more Old Songs in Pure HD Quality "
                + SongUtils.appUrl, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));

        // The built link is opened as a VIEW intent on a new activity; the FirebaseDynamicLinks
        // stub reads the deep link back from the link's `link` query parameter.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(SongUtils.appUrl)));
        // Waits for a dialog that is not the first activity's and that has movieTV, meaning a song
        // dialog opened from the link.
        waitUntil(() -> ShadowDialog.getLatestDialog() != shared
                && ShadowDialog.getLatestDialog().findViewById(R.id.movieTV) != null);
        // Joining with "|" compares all three fields in one assertion, so a failure shows both
        // full sets.
        assertEquals(String.join("|", fields), String.join("|", fields(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void linkThatDoesNotDecryptOrDecryptsShortShowsNoDialog() throws Exception {
        // Seven fields: the youtube link is missing.
        String shortArray = new Encryptor().encrypt("[1,\"a\",\"b\",\"c\",\"1964\",\"d\",\"e\"]");
        // The first token is a fixed literal rather than Encryptor output, and the second is
        // Encryptor output of the seven-field array above.
        for (String token : new String[]{"bm90IGEgc29uZw==", shortArray}) {
            // The deep link goes into the `link` parameter the same way as a built share link: the
            // token followed by "-1102", passed as sid and URL-encoded.
            start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://evergreensongs.example/?link="
                    + Uri.encode("https://evergreen.example/song?sid=" + token + "-1102"))));
            // Runs the queued main-looper work for this link before the next start.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every dialog shown during the test is checked, and none may be a song dialog; if no
        // dialog was shown at all, the loop passes trivially.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.movieTV));
        }
    }

    @Test
    public void whatsAppWithoutWhatsAppToastsOnceTheLinkIsBuilt() throws Exception {
        MainActivity activity = start(null);
        Dialog dialog = albumThreeSong(activity, 1);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, as on a device without WhatsApp.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Cleared for the same reason as in the share test; the toast is read only after the link
        // exists.
        SongUtils.appUrl = null;
        dialog.findViewById(R.id.whatsapp).performClick();
        waitUntil(() -> SongUtils.appUrl != null);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationWithSidOpensThatSong() throws Exception {
        // The OneSignal stub hands this payload to the handler the app registered through init();
        // the activity that handler starts is then taken from the application.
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
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, such as the handler here.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The song dialog of album 3's song at position (songs 9, 10, 11). */
    private static Dialog albumThreeSong(MainActivity activity, int position) throws InterruptedException {
        RecyclerView albums = activity.findViewById(R.id.home_albums);
        // Rows are bound asynchronously, so the test waits for adapter position 2 (the third
        // album) before clicking it.
        waitUntil(() -> albums.findViewHolderForAdapterPosition(2) != null);
        albums.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.album_img).performClick();
        // song_rec is searched for inside container1, where the album's song list is expected to
        // be after the click.
        RecyclerView songs = activity.findViewById(R.id.container1).findViewById(R.id.song_rec);
        waitUntil(() -> songs.findViewHolderForAdapterPosition(position) != null);
        // Tapping imgg opens the song dialog, which is then returned as the latest shown dialog.
        songs.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgg).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads in a fixed order: movie, then singer, then actors.
     */
    private static String[] fields(Dialog dialog) {
        int[] ids = {R.id.movieTV, R.id.singerTV, R.id.actorsTV};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A dialog without these views gives null here and fails on getText, which is why
            // callers first check for movieTV.
            View view = dialog.findViewById(ids[i]);
            texts[i] = ((TextView) view).getText().toString();
        }
        return texts;
    }
}
