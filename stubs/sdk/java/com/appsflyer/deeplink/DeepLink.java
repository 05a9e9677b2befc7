// Stand-in for the AppsFlyer attribution SDK (see com.appsflyer.AppsFlyerLib): a deep link's data.
package com.appsflyer.deeplink;

public class DeepLink {
    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) { this.deepLinkValue = deepLinkValue; }

    public String getDeepLinkValue() { return deepLinkValue; }
}
