// Stand-in for the Optimise app tracker SDK (not served here): only the members the app calls; it sends nothing.
package com.optimise.sdk.tracker;

import android.app.Activity;

public class OptimiseAppTracker {
    public static String APPLICATION_KEY;
    public static int MID;
    private static OptimiseAppTracker instance;

    public static synchronized OptimiseAppTracker getInstance() {
        if (instance == null) {
            instance = new OptimiseAppTracker();
        }
        return instance;
    }

    public void trackInstall(String uid, int pid, String data1, String data2, String data3, String data4, String data5,
            String advertisingId, String limitAdTracking, Activity activity) {
    }
}
