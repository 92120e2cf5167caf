package evergreen.hindi.old.songs;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import evergreen.hindi.old.songs.util.CachingRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one song. Its parameters are a fixed key, version 2 and the unshifted id, while the
 * URL carries id + 1101.
 */
class SongRequest extends CachingRequest {
    final MainActivity activity;
    final int songId;

    SongRequest(MainActivity mainActivity, int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener, int songId) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
        this.songId = songId;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on every call.
        Map<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("v", String.valueOf(2));
        params.put("id", String.valueOf(songId));
        return params;
    }
}
