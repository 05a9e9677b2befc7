/*
 * Contract for playing vibrations: a single pulse of given length and strength, or a timed
 * waveform pattern.
 */
package com.selrevan.core.domain.tools.haptic

interface HapticPerformer {

    fun createOneShot(durationMillis: Long, amplitude: Int, hapticStyle: HapticStyle)

    fun createWaveform(
        timings: LongArray,
        amplitudes: IntArray,
        repeatCount: Int,
        hapticStyle: HapticStyle
    )

}
