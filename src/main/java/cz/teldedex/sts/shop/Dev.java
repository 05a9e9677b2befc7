/*
 * Writes non-null strings, or an object's toString, to Android's log under the tags TEST and
 * EVENT. null input is ignored, and save does nothing.
 */
package cz.teldedex.sts.shop;

import android.util.Log;

public class Dev {

    public static void log(String s) {
        if (s != null)
            Log.i("TEST", s);
    }
    
    public static void log(Object s) {
        if (s != null)
            Log.i("TEST", s.toString());
    }
    
    public static void event(Object s) {
        if (s != null)
            Log.i("EVENT", s.toString());
    }
    
    public static void save(String pText) {}
}
