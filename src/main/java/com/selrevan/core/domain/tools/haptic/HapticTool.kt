/*
 * Maps named app events to fixed vibration settings and hands them to the injected
 * HapticPerformer. Each event is a singleton object of one of two sealed shapes, OneShot or
 * WaveForm, and holds its values from construction. performHaptic takes such an object and calls
 * the matching performer method with its fields, so callers never pass raw numbers.
 */
package com.selrevan.core.domain.tools.haptic

class HapticTool(private val performer: HapticPerformer) {

    /**
     * Sealed, so the two branches in performHaptic cover every event; a new event must extend
     * OneShot or WaveForm.
     */
    sealed interface HapticType {
        sealed class OneShot(
            val durationMillis: Long, val amplitude: Int, val hapticStyle: HapticStyle
        ) : HapticType

        sealed class WaveForm(
            val timings: LongArray,
            val amplitudes: IntArray,
            val repeatCount: Int,
            val hapticStyle: HapticStyle
        ) : HapticType
    }

    companion object {
        /**
         * PinKey, BetBuilderToggle, AccountSwitched, FavouriteAddOrRemove and BetAddOrRemove each
         * repeat 60 ms, 180, ImpactLight; changing one leaves the others unchanged.
         */
        object PinKey : HapticType.OneShot(60L, 180, HapticStyle.ImpactLight)

        object BetBuilderToggle : HapticType.OneShot(60L, 180, HapticStyle.ImpactLight)

        object AccountSwitched : HapticType.OneShot(60L, 180, HapticStyle.ImpactLight)

        object Betting : HapticType.OneShot(80L, 200, HapticStyle.ImpactSoft)

        /**
         * Timings and amplitudes pair up index by index, so both arrays keep equal length: four
         * entries each here, with timings summing to 140.
         */
        object BetError : HapticType.WaveForm(
            longArrayOf(0, 40, 60, 40), intArrayOf(0, 200, 0, 200), -1, HapticStyle.NotificationWarning
        )

        object CashOutPerformed : HapticType.WaveForm(
            longArrayOf(0, 40, 100, 100), intArrayOf(0, 140, 0, 160), -1, HapticStyle.ImpactLight
        )

        object FavouriteAddOrRemove : HapticType.OneShot(60L, 180, HapticStyle.ImpactLight)

        object BetAddOrRemove : HapticType.OneShot(60L, 180, HapticStyle.ImpactLight)

        /**
         * Same arrays as CashOutPerformed; only the style differs.
         */
        object BetAccepted : HapticType.WaveForm(
            longArrayOf(0, 40, 100, 100), intArrayOf(0, 140, 0, 160), -1, HapticStyle.NotificationSuccess
        )

        object BetRejected : HapticType.WaveForm(
            longArrayOf(0, 40, 50, 40, 50, 60), intArrayOf(0, 180, 0, 180, 0, 160), -1, HapticStyle.NotificationError
        )
    }

    fun performHaptic(hapticType: HapticType) {
        when (hapticType) {
            is HapticType.OneShot -> performer.createOneShot(
                durationMillis = hapticType.durationMillis,
                amplitude = hapticType.amplitude,
                hapticStyle = hapticType.hapticStyle
            )

            is HapticType.WaveForm -> performer.createWaveform(
                timings = hapticType.timings,
                amplitudes = hapticType.amplitudes,
                repeatCount = hapticType.repeatCount,
                hapticStyle = hapticType.hapticStyle
            )
        }
    }

}
