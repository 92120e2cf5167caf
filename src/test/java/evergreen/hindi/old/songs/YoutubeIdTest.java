package evergreen.hindi.old.songs;

import static org.junit.Assert.assertEquals;

import evergreen.hindi.old.songs.views.SongsFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The id rule behind thumbnails and Play, for the link forms the server sends (Robolectric: it uses TextUtils). */
@RunWith(RobolectricTestRunner.class)
public class YoutubeIdTest {
    @Test
    public void idOfEachServedLinkFormAndNoneForAnEmptyLink() {
        assertEquals("Lk3Jg0aA1bC", SongsFrag.extractYoutubeId("https://www.youtube.com/watch?v=Lk3Jg0aA1bC"));
        assertEquals("Ad7Hy2bB2cD", SongsFrag.extractYoutubeId("https://youtu.be/Ad7Hy2bB2cD"));
        assertEquals("An4Jc9cC3dE", SongsFrag.extractYoutubeId("https://www.youtube.com/embed/An4Jc9cC3dE"));
        assertEquals("", SongsFrag.extractYoutubeId(""));
    }
}
