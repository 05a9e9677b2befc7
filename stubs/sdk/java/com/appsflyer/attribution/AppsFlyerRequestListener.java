// Stand-in for the AppsFlyer attribution SDK (see com.appsflyer.AppsFlyerLib): the result callback of logEvent.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
