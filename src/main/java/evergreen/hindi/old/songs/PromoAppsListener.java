package evergreen.hindi.old.songs;

import android.util.Log;

import c.a.a.r;

import evergreen.hindi.old.songs.model.SongSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each promo entry to MainActivity.promoApps in server order, so list indexes match the
 * focusIndex set here.
 */
class PromoAppsListener implements r.Listener<String> {
    final MainActivity activity;

    PromoAppsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(String response) {
        try {
            JSONArray ar = new JSONArray(response);
            for (int i = 0; i < ar.length(); i++) {
                JSONObject jsonObject = ar.getJSONObject(i);
                SongSummary summary = new SongSummary();
                summary.c(jsonObject.getString("name"));
                summary.f(jsonObject.getString("url"));
                summary.a(jsonObject.getString("img"));
                summary.b(jsonObject.getString("promodesc"));
                summary.e(jsonObject.getString("promoimg"));
                summary.g(jsonObject.getString("dynamic_link"));
                summary.d(jsonObject.getString("focus"));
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
