/*
 * Static helpers on top of the library Func: they dismiss dialogs and popups while ignoring any
 * exception, capitalize a string, read the music stream volume and a stored betgames mute setting,
 * and check whether a FirebaseApp with a given name exists.
 */
package cz.teldedex.sts;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.PopupWindow;

import com.google.firebase.FirebaseApp;

import java.util.List;

import cz.teldedex.sts.shop.Dev;
import cz.teldedex.sts.shop.util.KioskTool;

public class Func extends cz.teldedex.lib.Func {

    public static void closeDialog(Dialog dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
                // This call shares the try block with dismiss(), so an exception from dismiss()
                // skips it.
                KioskTool.hideSystemUI();
            }
        } catch (Exception ignored) {}
    }

    public static void closePopup(PopupWindow popup) {
        try {
            if (popup != null) {
                popup.dismiss();
            }
        } catch (Exception ignored) {}
    }

    /**
     * A null input returns "". An empty string makes substring(0, 1) throw, and the error is
     * logged and the empty string returned. For example, "ab" becomes "Ab".
     */
    public static String capitalize(String str) {
        try {
            if (str == null) return "";
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        } catch (StringIndexOutOfBoundsException e) {
            Dev.log(e);
        }
        return str;
    }

    /**
     * Reports muted only when the music stream volume is exactly 0.
     */
    public static boolean isVolumeDown() {
        AudioManager audioManager = (AudioManager) App.screen.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return currentVolume == 0;
    }

    public static boolean isBetgamesSoundMuted() {
        // The stored value -1 means nothing is saved, so the device volume decides. A stored 0
        // counts as muted, and any other stored value counts as not muted.
        int isMuted = App.setting.loadInteger("last_mute_betgames", -1);
        if (isMuted != -1) return isMuted == 0;

        return isVolumeDown();
    }

    public static boolean isFirebaseAppInitialized(Context context, String name) {

        List<FirebaseApp> apps = FirebaseApp.getApps(context);

        for (FirebaseApp app : apps) {
            if (app.getName().equals(name)) {
                return true;
            }
        }

        return false;
    }
}
