/*
 * Extension functions that edit a responsible-gaming limit from an on-screen digit keypad and that
 * load server limits into the screen state. A key press arrives as a Long taken from RGKeyType.
 * updateLimitValue picks one of the four limit items by LimitType and hands the key to
 * updateValue. updateValue then deletes a digit, replaces the whole value, or appends a digit
 * through addNewValue, which caps the length. updateWithDomain rebuilds the state from a fetched
 * RGLimit. Each function returns a new copy and leaves its receiver untouched.
 */
package com.selrevan.acquisition.client.ui.rgLimits.helpers

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem.LimitType.HOUR_P_DAY
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem.LimitType.HOUR_P_MONTH
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem.LimitType.STAKES_P_DAY
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem.LimitType.STAKES_P_MONTH
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewState
import com.selrevan.core.domain.extensions.e

/**
 * Largest value the keypad will accept, ten nines. Any key that would push the number past it is
 * ignored.
 */
const val MAX_INPUT_VALUE = 9999999999

/**
 * allSelected means the whole value is selected, so the next key replaces it instead of editing
 * it. A null currentValue is treated as the empty string, which lets the first digit simply become
 * the value.
 */
fun RGLimit.LimitItem.updateValue(newValue: Long, allSelected: Boolean): RGLimit.LimitItem {
    val current = this.currentValue?.toString() ?: ""
    return try {
        copy(
            currentValue =
                when {
                    // BACK (-1) removes the last digit, for example 123 becomes 12. If one digit
                    // or fewer is left, or the value is selected, the field is cleared to null
                    // rather than set to 0.
                    newValue == RGKeyType.BACK.value ->
                        if (allSelected || current.length <= 1) {
                            null
                        } else {
                            current.dropLast(1).toLong()
                        }
                    // With the value selected, a digit key replaces it, so 450 followed by 7 gives
                    // 7.
                    allSelected -> newValue
                    else -> current.addNewValue(newValue)
                },
        )
    } catch (e: NumberFormatException) {
        // If the digit string cannot be parsed as a Long, the field is cleared rather than left
        // half-edited.
        copy(currentValue = null)
    }
}

/**
 * Joins the digit to the text form of the number and parses the result. For example, "12" and 3
 * give 123, and "0" and 5 give 5 because the leading zero drops out. A string that is empty or too
 * long for a Long throws NumberFormatException, which updateValue catches.
 */
fun String.addNewValue(newValue: Long): Long {
    val new = (this + newValue).toLong()
    // Over the cap, the old number is kept, so 9999999999 followed by 1 stays 9999999999.
    return if (new > MAX_INPUT_VALUE) this.toLong() else new
}

/**
 * Routes the key to the limit item that matches type. The other three items are carried over
 * unchanged.
 */
fun RGLimit.updateLimitValue(
    newValue: Long,
    type: RGLimit.LimitItem.LimitType,
    allSelected: Boolean,
): RGLimit {
    var newLimit = this
    // If NumberFormatException escapes, it is logged and the receiver is returned as it was,
    // because newLimit is only reassigned on success.
    try {
        newLimit =
            when (type) {
                HOUR_P_DAY -> newLimit.copy(hoursDaily = hoursDaily.updateValue(newValue, allSelected))
                HOUR_P_MONTH -> newLimit.copy(hoursMonthly = hoursMonthly.updateValue(newValue, allSelected))
                STAKES_P_DAY -> newLimit.copy(stakesDaily = stakesDaily.updateValue(newValue, allSelected))
                STAKES_P_MONTH -> newLimit.copy(stakesMonthly = stakesMonthly.updateValue(newValue, allSelected))
            }
    } catch (e: NumberFormatException) {
        Logger.e(e)
    }
    return newLimit
}

/**
 * Tells whether the field for type shows no usable value. Null and 0 both count as blank, so a
 * cleared field and an explicit zero are treated alike.
 */
fun RGLimit.isFocusedLimitBlankOrNull(type: RGLimit.LimitItem.LimitType): Boolean {
    val focusedLimitItem =
        when (type) {
            HOUR_P_DAY -> hoursDaily
            HOUR_P_MONTH -> hoursMonthly
            STAKES_P_DAY -> stakesDaily
            STAKES_P_MONTH -> stakesMonthly
        }
    return focusedLimitItem.currentValue == null || focusedLimitItem.currentValue == 0L
}

/**
 * Copies every server-side field of the four limit items into the state. Fields of the state items
 * not named here keep their current values. originalValue and currentValue both take the server's
 * currentValue, so the two start out equal, and later key presses through updateLimitValue change
 * only currentValue.
 */
fun RGLimitsViewState.updateWithDomain(domain: RGLimit): RGLimitsViewState {
    val newState =
        copy(
            limits =
                limits.copy(
                    hoursDaily =
                        limits.hoursDaily.copy(
                            timesIncreased = domain.hoursDaily.timesIncreased,
                            originalValue = domain.hoursDaily.currentValue,
                            currentValue = domain.hoursDaily.currentValue,
                            remainingValue = domain.hoursDaily.remainingValue,
                            pendingValue = domain.hoursDaily.pendingValue,
                            pendingUntil = domain.hoursDaily.pendingUntil,
                            minValue = domain.hoursDaily.minValue,
                            maxValue = domain.hoursDaily.maxValue,
                        ),
                    hoursMonthly =
                        limits.hoursMonthly.copy(
                            timesIncreased = domain.hoursMonthly.timesIncreased,
                            originalValue = domain.hoursMonthly.currentValue,
                            currentValue = domain.hoursMonthly.currentValue,
                            remainingValue = domain.hoursMonthly.remainingValue,
                            pendingValue = domain.hoursMonthly.pendingValue,
                            pendingUntil = domain.hoursMonthly.pendingUntil,
                            minValue = domain.hoursMonthly.minValue,
                            maxValue = domain.hoursMonthly.maxValue,
                        ),
                    stakesDaily =
                        limits.stakesDaily.copy(
                            timesIncreased = domain.stakesDaily.timesIncreased,
                            originalValue = domain.stakesDaily.currentValue,
                            currentValue = domain.stakesDaily.currentValue,
                            remainingValue = domain.stakesDaily.remainingValue,
                            pendingValue = domain.stakesDaily.pendingValue,
                            pendingUntil = domain.stakesDaily.pendingUntil,
                            minValue = domain.stakesDaily.minValue,
                            maxValue = domain.stakesDaily.maxValue,
                        ),
                    stakesMonthly =
                        limits.stakesMonthly.copy(
                            timesIncreased = domain.stakesMonthly.timesIncreased,
                            originalValue = domain.stakesMonthly.currentValue,
                            currentValue = domain.stakesMonthly.currentValue,
                            remainingValue = domain.stakesMonthly.remainingValue,
                            pendingValue = domain.stakesMonthly.pendingValue,
                            pendingUntil = domain.stakesMonthly.pendingUntil,
                            minValue = domain.stakesMonthly.minValue,
                            maxValue = domain.stakesMonthly.maxValue,
                        ),
                    freeze24h = limits.freeze24h.copy(until = domain.freeze24h.until),
                    freeze3m = limits.freeze3m.copy(until = domain.freeze3m.until),
                ),
            isLoading = false,
        )
    // Only until is copied for the two freezes; the loading flag is turned off because the data
    // has arrived.
    return newState
}
