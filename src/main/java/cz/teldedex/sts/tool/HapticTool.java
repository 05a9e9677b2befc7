/*
 * Plays short vibration patterns for betting and settings events through a Vibrator that is
 * obtained lazily and then cached. On API 26 and above, VibrationEffect applies the given
 * amplitudes. Older versions use only the durations or timings and ignore the amplitudes. If the
 * service cannot be obtained, every call does nothing.
 */
package cz.teldedex.sts.tool;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import cz.teldedex.lib.Dev;
import cz.teldedex.sts.App;

public class HapticTool {

    private static Vibrator vibrator;

    /**
     * While vibrator is still null, every call tries to fetch it again; once it is set, the cached
     * instance is reused.
     */
    private static boolean initVibrator() {
        if (vibrator == null) {
            try {
                vibrator = (Vibrator) App.self.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            } catch (Exception e) {
                Dev.log.err(HapticTool.class, e);
            }
        }
        return vibrator != null;
    }

    /**
     * The amplitude must be in the range 1 to 255 for VibrationEffect.
     */
    private static void createOneShot(long duration, int amplitude) {
        if (initVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    /**
     * The timings alternate between off and on, starting with off. A repeat value of -1 plays the
     * pattern once, and the amplitude array must be as long as the timings array.
     */
    private static void createWaveform(long[] timings, int[] amplitudes, int repeat) {
        if (initVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat));
            } else {
                vibrator.vibrate(timings, repeat);
            }
        }
    }

    public static void betAddOrRemove() {
        // Plays 60 ms at amplitude 180, the same pulse used for notifications and favourites.
        createOneShot(60, 180);
    }

    public static void betting() {
        createOneShot(80, 200);
    }

    /**
     * Starts at once, vibrates 40 ms at amplitude 140, pauses 100 ms, then vibrates 100 ms at 160,
     * for 240 ms in total.
     */
    public static void betAccepted() {
        // double pulse
        createWaveform(new long[]{0, 40, 100, 100}, new int[]{0, 140, 0, 160}, -1);
    }

    public static void cashoutPerformed() {
        betAccepted();
    }

    /**
     * Plays 40 ms at 180, pauses 50 ms, plays 40 ms at 180, pauses 50 ms, then plays 60 ms at 160,
     * for 240 ms in total.
     */
    public static void betRejected() {
        // tri krátké údery
        createWaveform(new long[]{0, 40, 50, 40, 50, 60}, new int[]{0, 180, 0, 180, 0, 160}, -1);
    }

    /**
     * Plays two 40 ms pulses at amplitude 200, separated by a 60 ms pause.
     */
    public static void betError() {
        createWaveform(new long[]{0, 40, 60, 40}, new int[]{0, 200, 0, 200}, -1);
    }

    public static void notificationOnOff() {
        createOneShot(60, 180);
    }

    public static void favouritesAddOrRemove() {
        createOneShot(60, 180);
    }
}
