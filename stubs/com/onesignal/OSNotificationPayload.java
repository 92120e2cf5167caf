// Stand-in for OneSignal's OSNotificationPayload (com.onesignal).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
    public String launchURL;
}
