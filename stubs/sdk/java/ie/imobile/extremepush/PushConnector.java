// Stand-in for the XtremePush SDK (not served here): only the members the app calls; it sends nothing.
package ie.imobile.extremepush;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

public class PushConnector {
    public static PushConnector mPushConnector;

    public static void addToExclusionList(String activityName) {
    }

    public static void createNotificationChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void fcmShareToken(Context context, String token) {
    }

    /**
     * Always false here, so every FCM message counts as not being an XtremePush message, whereas
     * the SDK looks for its own keys in the message data.
     */
    public static boolean isXpushMessage(Context context, RemoteMessage message) {
        return false;
    }

    public static void fcmShareRemoteMessage(Context context, RemoteMessage message) {
    }

    public void hitEvent(String event) {
    }

    public void setUser(String user) {
    }

    public static class Builder {
        public Builder(String appKey, String senderId) {
        }

        public Builder setDeliveryReceiptsEnabled(boolean enabled) {
            return this;
        }

        public Builder setEnableInApp(boolean enabled) {
            return this;
        }

        public Builder setEnableStartSession(boolean enabled) {
            return this;
        }

        public Builder turnOnDebugLogs(boolean enabled) {
            return this;
        }

        public Builder setDeeplinkListener(DeeplinkListener listener) {
            return this;
        }

        public Builder setMessageResponseListener(MessageResponseListener listener) {
            return this;
        }

        /**
         * This only stores a bare instance in mPushConnector, which stays null until this call,
         * whereas the SDK also registers for push here.
         */
        public void create(Application application) {
            mPushConnector = new PushConnector();
        }
    }
}
