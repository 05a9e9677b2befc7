// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service; its real package needs com.appsflyer:lvl, which no
// registry serves, and cannot run on the JVM): only the members the app calls; it sends nothing and delivers no deep link.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final String uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) { return this; }

    public void start(Context context) {}

    public void setDebugLog(boolean debug) {}

    public void setCustomerUserId(String id) {}

    public void subscribeForDeepLink(DeepLinkListener listener) {}

    public void setUserEmails(AppsFlyerProperties.EmailsCryptType cryptType, String... emails) {}

    public void logEvent(Context context, String eventName, Map<String, Object> values) {}

    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {}

    public String getAppsFlyerUID(Context context) { return uid; }
}
