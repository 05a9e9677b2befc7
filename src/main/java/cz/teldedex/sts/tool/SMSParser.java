/*
 * bindReceiver registers a broadcast receiver for the retriever's result, listenForSMS asks Play
 * Services to start watching, and disconnectReceiver removes the receiver again. The receiver is
 * held in one static field and replaced on each bind.
 */
package cz.teldedex.sts.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cz.teldedex.sts.fragment.RegistrationFragment;

/**
 * Reads the one-time code of the registration SMS through the SMS Retriever API and hands it to
 * the registration page (RegistrationFragment.onSMSCodeReceived): the first run of 4 to 8 digits.
 */
public class SMSParser {

    /**
     * find takes the earliest match with up to eight digits, e.g. "Code 48213, valid 5 min" gives
     * "48213", a run "1234567890" gives "12345678", and three digits alone never match.
     */
    private static final Pattern CODE = Pattern.compile("\\d{4,8}");
    private static BroadcastReceiver receiver;

    public static void bindReceiver(RegistrationFragment fragment) {
        // Registered on the application context, so it outlives the fragment's own context;
        // disconnectReceiver unregisters from the same application context.
        Context context = fragment.requireContext().getApplicationContext();
        // Drops any earlier receiver first, so binding twice does not leave two receivers each
        // delivering the code.
        disconnectReceiver(fragment);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Bundle extras = intent.getExtras();
                if (extras == null) return;
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // Only a successful status is read; a timeout or any other status is ignored and
                // the fragment hears nothing.
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    String code = parseCode(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                    if (code != null) fragment.onSMSCodeReceived(code);
                }
            }
        };
        // Exported because the broadcast comes from Play Services in another process;
        // SEND_PERMISSION limits senders to apps holding that permission.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
    }

    /** Asks Play Services to pass on the next matching SMS (for five minutes). */
    public static void listenForSMS(RegistrationFragment fragment) {
        SmsRetriever.getClient(fragment.requireContext()).startSmsRetriever();
    }

    public static void disconnectReceiver(RegistrationFragment fragment) {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; it is caught so the field is still cleared.
                fragment.requireContext().getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
                // not registered
            }
            receiver = null;
        }
    }

    static String parseCode(String message) {
        if (message == null) return null;
        Matcher matcher = CODE.matcher(message);
        return matcher.find() ? matcher.group() : null;
    }
}
