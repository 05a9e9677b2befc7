/*
 * Extends App with a connectivity check. The constructor runs after App's, then caches the
 * ConnectivityManager and the stored "onlyWifiNetwork" setting. isNetwork requires an active,
 * connected network, and that network must be Wi-Fi when the setting is true.
 */
package cz.teldedex.sts.shop;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.teldedex.lib.base.LibMain;

public class KioskApp extends App {

    public static KioskApp self;
    public static boolean isKioskModeActive = true;
    public static boolean testFastStart;
    private static ConnectivityManager mConnectivityManager;
    private static boolean onlyWifiNetwork;

    public KioskApp() {
        mConnectivityManager = (ConnectivityManager) LibMain.self.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The field's current value, false on first construction, serves as the default.
        onlyWifiNetwork = LibMain.setting.loadBoolean("onlyWifiNetwork", onlyWifiNetwork);
        self = this;
    }
    
    public static final synchronized boolean isNetwork() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        return (info != null) && info.isConnected() && (onlyWifiNetwork ? (info.getType() == ConnectivityManager.TYPE_WIFI) : true);
    }
}
