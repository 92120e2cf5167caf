package evergreen.hindi.old.songs.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the text fields stored in `Fav` as Base64 of their UTF-8 bytes; decode(encode(s)) == s.
 */
public class YoutubeUtils {

    public String encode(String text) throws Exception {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) throws Exception {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
