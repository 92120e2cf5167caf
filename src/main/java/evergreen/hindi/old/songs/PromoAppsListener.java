package evergreen.hindi.old.songs;

import android.util.Log;

import com.android.volley.Response;

import evergreen.hindi.old.songs.model.SongSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each promo entry to MainActivity.promoApps in server order, so list indexes match the
 * focusIndex set here.
 */
class PromoAppsListener implements Response.Listener<String> {
    final MainActivity activity;

    PromoAppsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray ar = new JSONArray(response);
            for (int i = 0; i < ar.length(); i++) {
                JSONObject jsonObject = ar.getJSONObject(i);
                SongSummary summary = new SongSummary();
                summary.setPackageName(jsonObject.getString("name"));
                summary.setUrl(jsonObject.getString("url"));
                summary.setImageUrl(jsonObject.getString("img"));
                summary.setDescription(jsonObject.getString("promodesc"));
                summary.setPromoImageUrl(jsonObject.getString("promoimg"));
                summary.setDynamicLink(jsonObject.getString("dynamic_link"));
                summary.setFocus(jsonObject.getString("focus"));
                MainActivity.promoApps.add(summary);
                // "focus" is read as a string above and as an int here. With several 1s the last
                // one wins; with none, focusIndex is unchanged.
                if (jsonObject.getInt("focus") == 1) {
                    this.activity.focusIndex = i;
                    Log.e("version", String.valueOf(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
