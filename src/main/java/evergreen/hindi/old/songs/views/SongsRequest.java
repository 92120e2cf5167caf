package evergreen.hindi.old.songs.views;

import com.android.volley.Response;

import evergreen.hindi.old.songs.util.CachingRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the fragment so getParams() reads its current albumId. The "id" parameter is the raw album id,
 * while the URL carries albumId plus 1101.
 */
class SongsRequest extends CachingRequest {
	final SongsFrag frag;

	SongsRequest(SongsFrag frag, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.frag = frag;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", "YOUR_API_KEY");
		params.put("v", String.valueOf(2));
		params.put("id", String.valueOf(frag.albumId));
		return params;
	}
}
