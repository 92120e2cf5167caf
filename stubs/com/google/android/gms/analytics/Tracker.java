// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics); hits go to Logcat only.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Only writes the hit, with the screen name as &cd, to Logcat; the library's Tracker sends it
     * to Google Analytics.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> params = new TreeMap<>(hit);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        Log.i("GoogleAnalytics", "hit " + params);
    }
}
