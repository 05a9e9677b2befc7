// Stand-in for the AppsFlyer attribution SDK (see com.appsflyer.AppsFlyerLib): the deep-link callback.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
