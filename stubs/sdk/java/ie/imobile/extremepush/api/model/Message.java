// Stand-in for the XtremePush SDK (not served here): only the members the app calls; it sends nothing.
package ie.imobile.extremepush.api.model;

import java.util.HashMap;
import java.util.Map;

public class Message {
    public Map<String, String> data = new HashMap<>();
}
