package com.selrevan.core.platform

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.selrevan.core.domain.tools.haptic.HapticPerformer
import com.selrevan.core.domain.tools.haptic.HapticStyle

/**
 * Plays the raw durations and amplitudes on the device vibrator; the style only matters on
 * platforms with named haptics.
 */
class HapticPerformerImpl(private val context: Context) : HapticPerformer {

    private val vibrator: Vibrator?
        get() = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    override fun createOneShot(durationMillis: Long, amplitude: Int, hapticStyle: HapticStyle) {
        vibrator?.vibrate(VibrationEffect.createOneShot(durationMillis, amplitude))
    }

    override fun createWaveform(timings: LongArray, amplitudes: IntArray, repeatCount: Int, hapticStyle: HapticStyle) {
        vibrator?.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeatCount))
    }
}
