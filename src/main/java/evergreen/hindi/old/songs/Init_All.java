package evergreen.hindi.old.songs;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.pixplicity.easyprefs.library.Prefs;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONObject;

/**
 * Application entry point. It sets up the database layer and push notifications before any
 * activity is created.
 */
public class Init_All extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // With openDatabasesOnInit the databases are opened here instead of on the first query.
        FlowManager.init(new FlowConfig.Builder(this)
                .openDatabasesOnInit(true)
                .build());
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(new NotificationHandler())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        Prefs.initPrefs(getApplicationContext());
    }

    /**
     * Decides where a tapped notification leads: a song for a numeric extra "sid", otherwise
     * the URI in the other field, otherwise the main screen.
     */
    public class NotificationHandler implements OneSignal.NotificationOpenedHandler {


        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            String launchUrl = result.notification.payload.launchURL;
            // Only a "sid" of one to nine digits, which always fits an int, leads to a song.
            if (data != null && data.optString("sid").matches("\\d{1,9}")) {
                String sid = data.optString("sid", null);
                if (sid != null) {
                    Intent alarmIntent = new Intent(Init_All.this, MainActivity.class);
                    // NEW_TASK is required because the start comes from the Application context,
                    // not an Activity; REORDER_TO_FRONT brings back an existing MainActivity
                    // instead of stacking another one.
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    alarmIntent.putExtra("sid", Integer.parseInt(sid));
                    startActivity(alarmIntent);
                }
            } else if (launchUrl != null) {

                // An empty string is ignored and the tap opens nothing.
                if (launchUrl.length() > 0) {
                    Intent alarmIntent = new Intent(Intent.ACTION_VIEW);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    alarmIntent.setData(Uri.parse(launchUrl));
                    startActivity(alarmIntent);
                }

            } else {
                //normal opening of app
                Intent alarmIntent = new Intent(Init_All.this, MainActivity.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(alarmIntent);
            }
        }
    }
}
