// Stand-in for OneSignal's OSNotificationOpenResult (com.onesignal).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
