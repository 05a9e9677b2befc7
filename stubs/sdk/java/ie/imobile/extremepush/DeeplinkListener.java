// Stand-in for the XtremePush SDK (not served here): only the members the app calls; it sends nothing.
package ie.imobile.extremepush;

import android.content.Context;

import java.lang.ref.WeakReference;

public interface DeeplinkListener {
    void deeplinkReceived(String link, WeakReference<Context> context);
}
