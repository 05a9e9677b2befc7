/*
 * Holds the app's environment properties. The constructor sets default values, and load() first
 * runs the parent's loading and then sets the sport icon URL, so after load() that URL always
 * points to the sport_ios folder.
 */
package cz.teldedex.sts;

import android.os.Build;

import cz.teldedex.lib.base.Properties;

public class Env extends Properties {

    public Env() {
        gcmSenderId = "YOUR_GCM_SENDER_ID";
        sportIconDownloadUrl = "https://www.bookmaker.example/userdata/mobileapp/icon/sport/";
        regionIconDownloadUrl = "https://www.bookmaker.example/userdata/mobileapp/icon/regions/";
    }

    @Override
    public synchronized void load() {
        super.load();
        sportIconDownloadUrl = "https://www.bookmaker.example/userdata/mobileapp/icon/sport_ios/";
    }

    public String getAndroidVersion() {
        return "ANDROID " + Build.VERSION.RELEASE;
    }
}
