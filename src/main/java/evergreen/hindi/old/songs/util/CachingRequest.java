/*
 * Volley request that hands the raw NetworkResponse to its listener and forces its own cache
 * lifetime on every successful response, whatever the server's cache headers say. Volley calls
 * parseNetworkResponse off the main thread to build a cache entry. It then calls deliverResponse
 * or deliverError, which pass the result straight to the two listeners stored at construction.
 */
package evergreen.hindi.old.songs.util;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public abstract class CachingRequest extends Request<NetworkResponse> {


    public CachingRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                      Response.ErrorListener errorListener) {
        // The error listener goes to Volley's base class and is also kept here, because
        // deliverError below is overridden and calls the stored copy directly.
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    private final Response.Listener<NetworkResponse> listener;
    private final Response.ErrorListener errorListener;



    @Override
    protected Response<NetworkResponse> parseNetworkResponse(
            NetworkResponse response) {
        // Volley's parser returns null when the headers forbid caching, for example with no-store.
        // Starting from a fresh entry means such responses are still cached here.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        if (cacheEntry == null) {
            cacheEntry = new Cache.Entry();
        }


        long now = System.currentTimeMillis();

        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 4 * 60 * 1000; // in 4 minutes cache will be expired
        // With now = 1,000,000 ms, softTtl becomes 1,180,000 and ttl 1,240,000. Volley serves
        // cached data as is before softTtl, serves it while refetching between the two, and
        // fetches anew after ttl.
        long softExpire = now + cacheHitButRefreshed;
        long ttl = now + cacheExpired;

        cacheEntry.data = response.data;
        cacheEntry.softTtl = softExpire;
        cacheEntry.ttl = ttl;
        String headerValue;
        // These overwrite the parser's values with the same parse. When a header is absent, the
        // entry keeps its earlier value, which is 0 for a fresh entry.
        headerValue = response.headers.get("Date");
        if (headerValue != null) {
            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        headerValue = response.headers.get("Last-Modified");
        if (headerValue != null) {
            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        // Storing the headers lets a later cache hit return the same headers as the network
        // response.
        cacheEntry.responseHeaders = response.headers;



        // The response itself passes through unchanged, and Volley stores the entry in its cache
        // when the request allows caching.
        return Response.success(response, cacheEntry);
    }


    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Adds nothing to Volley's own error parsing.
        return super.parseNetworkError(volleyError);
    }


    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
