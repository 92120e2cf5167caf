// Stand-in for AdMob's AdRequest (com.google.android.gms.ads); no ad service is contacted.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
