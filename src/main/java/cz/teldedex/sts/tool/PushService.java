/*
 * Handles Firebase Cloud Messaging for the app: it creates notification channels, fetches the FCM
 * token and registers it with the server when it has changed, and turns incoming messages into
 * system notifications. start() creates the channels and then calls registerTokenAsyn(), which
 * asks Firebase for the token, while onNewToken feeds a fresh token straight into registerToken.
 * registerToken either hands the token to CoroutineHelper or runs processPush on a new thread,
 * which stores the client id and token in Properties.self after a successful server call.
 * onMessageReceived routes xpush messages to the PushConnector bridge and others to
 * setBuilderNotification, and updates the private message count shared through
 * PrivateMessagesTool.
 */
package cz.teldedex.sts.tool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.Properties;
import cz.teldedex.lib.request.NotificationTokenRegistrationRequest;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.MainActivity;

import ie.imobile.extremepush.PushConnector;

import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class PushService extends FirebaseMessagingService {

    /**
     * Shared static holding the last token seen by the success listener; only the pre-API-31 path
     * assigns it, the complete listener does not.
     */
    public static String token;
    private static final int     CHANNEL_MIN_VER  = Build.VERSION_CODES.O;
    /**
     * Must match the id given to Notification.Builder in setBuilderNotification, since on API 26+
     * notifications are posted to this channel.
     */
    private static final String  CHANNEL_ID       = "cz.teldedex.sts.PUSH_NOTIFY";

    /*
            Registrace notifikaci v Channel
    */
    public static void start(@NonNull Context appContext) {
        NotificationManager notificationManager;

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (android.os.Build.VERSION.SDK_INT >= CHANNEL_MIN_VER) { // Android 8
            String channelName = appContext.getResources().getString(R.string.push_notify_chanel_name);
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager = (NotificationManager)appContext.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            // Registrace v extrim push jsou tvoreny kanaly, mam je vytvaret zde?
            PushConnector.createNotificationChannel(appContext, "sts_notification", "sts_notification");
            PushConnector.createNotificationChannel(appContext, "notify_kibice", "notify_kibice");
        }

        // Token registration runs on every API level, after any channels exist.
        registerTokenAsyn();
    }

    /**
     * Metoda sloucena pro Android 12+ (31/S) a mensi
     */
    public static void registerTokenAsyn() {

        // Used below API 31; stores the token in the static field before comparing it with the
        // saved values.
        OnSuccessListener taskOnToken = new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String taskResult) {
                token = taskResult;
                if (requireNewToken(token)) {
                    registerToken(token);
                }
            }
        };

        // Used on API 31+; one listener sees both outcomes, and on failure it only logs and
        // returns without registering.
        OnCompleteListener taskOnTokenCompete = new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Timber.i("FIREBASE FCM FAIL: %s", Objects.requireNonNull(task.getException()).getMessage());
                    return;
                }

                String taskResult = task.getResult();
                Timber.e("FIREBASE TOKEN: "+taskResult);

                if (requireNewToken(taskResult)) {
                    registerToken(taskResult);
                }
            }
        };

        OnFailureListener taskOnFailure = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Timber.e("FIREBASE FCM FAIL: %s", e.getMessage());
            }
        };

        OnCanceledListener taskOnCancel = new OnCanceledListener() {
            @Override
            public void onCanceled() {
                Timber.e("FIREBASE FCM CANCEL");
            }
        };

        // Failure and cancel listeners are attached on every version, but only one of the success
        // or complete listeners, so each call registers at most once.
        Task<String> taskF = FirebaseMessaging.getInstance().getToken();
        taskF.addOnFailureListener(taskOnFailure);
        taskF.addOnCanceledListener(taskOnCancel);

        if (Build.VERSION.SDK_INT >= 31) {
            taskF.addOnCompleteListener(taskOnTokenCompete);
        } else {
            taskF.addOnSuccessListener(taskOnToken);
        }
    }

    public static void registerToken(String token) {

        // allowedNewNotify picks the coroutine path; otherwise processPush runs on a new thread
        // instead of the caller's.
        if (App.data.appInfo.allowedNewNotify) {
            CoroutineHelper.registerNotifyToken(token);
        } else {
            Runnable r = () -> processPush(token);
            new Thread(r).start();
        }
    }

    private static void processPush(String token) {

        NotificationTokenRegistrationRequest req = new NotificationTokenRegistrationRequest();
        req.notificationToken = token;

        // Ids are saved only when the server accepts the token, yet the event below fires either
        // way.
        if (App.server.notificationTokenRegistration(req)) {    // TODO: notificationTokenRegistration by mel byt interni prave v Push servises
            if (App.server.isClientLoggedOnLocal()) {
                // Records which client the token was registered for, or an empty string when no
                // client is logged in locally.
                Properties.self.deviceClientId = App.data.clientInfo.idClient;
            } else {
                Properties.self.deviceClientId = "";
            }
            Properties.self.deviceHardwareId = token;
            Properties.self.save();
        }

        App.eventCall(Const.Event.NOTIFICATION_TOKEN_REGISTRATION);
    }

    /**
     * Vlastni detekce noveho tokenu, ne ziskane z FirebaseComponent
     */
    private static boolean requireNewToken(String hardwareId) {
        // True when the client id still holds the sentinel, differs from the current client, or
        // the stored token differs; e.g. stored token "A" and new token "B" gives true, so
        // registration runs.
        return (Properties.self.deviceClientId.equals("NOT_SET_CLIENT_ID") ||
                (!Properties.self.deviceClientId.equals(App.data.clientInfo.idClient)) ||
                (!Properties.self.deviceHardwareId.equals(hardwareId)));
    }

    /**
     * EVENT FIREBASE: nove ziskany token
     */
    @Override
    public void onNewToken(@NonNull String deviceHardwareId) {
        super.onNewToken(deviceHardwareId);

        Timber.d("FIREBASE NEW TOKEN");

        // Stops when Func.isNoEmpty rejects the token, so nothing is registered or shared.
        if (!Func.isNoEmpty(deviceHardwareId)) return;

        Timber.d("FIREBASE NEW TOKEN IS: %s", deviceHardwareId);
        Timber.i("FIREBASE FCM NEW");

        // Unlike registerTokenAsyn, this registers without the requireNewToken check.
        registerToken(deviceHardwareId);

        // EXTREMEPUSH bridge - predani noveho tokenu
        PushConnector.fcmShareToken(this, deviceHardwareId);
    }

    /**
     * Vytvori notifikaci (ikona, text, ...)
     */
    private void setBuilderNotification(String idSource, String message, RemoteMessage rm) {
        // The notification id comes from the message text plus id, cast to int; a negative value
        // such as -5 becomes 101.
        int uniq      = (int) Convert.stringToId(idSource);
        int iNotifyId = (uniq < 0) ? 101 : uniq;

        Notification.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= CHANNEL_MIN_VER) { // Android 8
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder
            .setSmallIcon(R.drawable.app_notification_small_icon)
            .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(),
                    R.drawable.app_notification_large_icon))
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_DEFAULT);

        // A null message still posts a notification, just without text.
        if (message != null) {
            builder.setContentText(message);
            builder.setStyle(new Notification.BigTextStyle().bigText(message));
        }

        Intent notifyIntent = new Intent(this, MainActivity.class);
        // Copies the push payload into the intent so MainActivity receives the message data when
        // tapped.
        notifyIntent.putExtras(rm.toIntent());

        // Using iNotifyId as request code keeps PendingIntents of different messages apart; API
        // 31+ gets FLAG_IMMUTABLE, older versions FLAG_UPDATE_CURRENT so an existing intent with
        // the same code takes the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                iNotifyId,
                notifyIntent,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Equal ids replace an earlier notification, so a repeated message and id update it rather
        // than stacking.
        notificationManager.notify(iNotifyId, builder.build());
    }

    /**
     * EVENT FIREBASE: novy push
     * Tato metoda nepracuje pouze s STS daty (ale se vsim co jde na toto zarizeni)
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage == null) return;

        Map<String, String> data = remoteMessage.getData();

        // refresh_check messages are dropped only while an activity is current; otherwise they
        // fall through and are shown.
        if (isRefreshCheck(data) && App.getCurrentActivity() != null) return;

        if (isXpushMessage(data)) {
            // EXTREMEPUSH bridge - v pripade identifikace comandem xpush -> sdileni
            if (PushConnector.isXpushMessage(this, remoteMessage)) {
                PushConnector.fcmShareRemoteMessage(this, remoteMessage);
            }
        } else {
            // For message "Hi" and id "7" the id source is "Hi7"; a missing message is
            // concatenated as the text "null".
            String message = data.get("message");
            String idSource = message + (data.containsKey("id") ? data.get("id") : "");
            setBuilderNotification(idSource, message, remoteMessage);
        }

        // Checked separately from the branch above, so a private_msg message also gets a
        // notification or bridge handling.
        if (isPrivateMessage(data)) {
            String countString = data.get("count");
            if (Func.isNoEmpty(countString)) {
                int count = Convert.stringToInteger(countString, -1);
                // -1 marks a count that failed to parse; only a changed valid count updates the
                // shared value and fires the event.
                if (count != -1 && (count != PrivateMessagesTool.privateMsgCount)) {
                    PrivateMessagesTool.privateMsgCount = count;

                    if (App.screen != null) {   // pokud to bude nutne, hlida effektivni zobrazeni pomoci udalosti
                        App.eventCall(Const.Event.NEW_PRIVATE_MESSAGE);
                    }
                }
            }
        }
    }

    private boolean isXpushMessage(Map<String, String> data) {
        String message = data.get("message");
        // Looks for the quoted word xpush inside the message text.
        return (message != null) && message.contains("\"xpush\"");
    }

    private boolean isPrivateMessage(Map<String, String> data) {
        return hasType(data, "private_msg");
    }
    private boolean isRefreshCheck(Map<String, String> data) {
        return hasType(data, "refresh_check");
    }
    private boolean hasType(Map<String, String> data, String type) {
        // Calling equals on the constant keeps a missing type from throwing and simply yields
        // false.
        return type.equals(data.get("type"));
    }

    /**
     * Builds an open-page link: the key name when specialOffer or betGamesPage is present,
     * otherwise the whole map text.
     */
    public static String createPayloadLink(Map<String, String> data) {

        String link = Const.PL_STS_BETAPP + Const.PL_STS_OPEN_PAGE;

        boolean isSpecialOffer = data.containsKey("specialOffer");
        boolean isBetGamePage = data.containsKey("betGamesPage");
        String full = data.toString();

        if (isSpecialOffer && isBetGamePage) {
            // vim co je specialOffer nebo betGamesPage, ale nechci ho ztratit
        } else {
            // Strips the braces of the map text, so a map printed as {page=x} appends page=x to
            // the link.
            full = full.replace("{", "").replace("}", "");
        }

        // specialOffer wins when both keys are present.
        if (isSpecialOffer) {
            link += "specialOffer";
        } else if (isBetGamePage) {
            link += "betGamesPage";
        } else {
            link += full;
        }

        return link;
    }
}
