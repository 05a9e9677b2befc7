// Stand-in for the LiveChat in-app chat SDK (not served here): only the members the app calls; it connects to nothing.
package com.livechatinc.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
            Map<String, ?> customVariables) {
    }
}
