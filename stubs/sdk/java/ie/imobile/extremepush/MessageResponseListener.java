// Stand-in for the XtremePush SDK (not served here): only the members the app calls; it sends nothing.
package ie.imobile.extremepush;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public interface MessageResponseListener {
    void messageResponseReceived(Message message, HashMap<String, String> response, WeakReference<Context> context);
}
