/*
 * Holds four editable usage limits (hours and stakes, each daily and monthly) and three freeze
 * options, and derives from them the flags and localized texts that a limits screen shows. Each
 * LimitItem keeps the loaded originalValue next to an editable currentValue. The whole structure
 * is immutable: edits and resets produce new copies through copy. Validity (currentValue inside
 * minValue..maxValue) and modification (currentValue differs from originalValue with no pending
 * change) together drive enableSetLimitButton, and resetField and resetInvalidFields roll items
 * back through originalItem. FreezeItem turns its type and optional until instant into a button
 * status and texts, with dates rendered in UTC by formatRGDateTime.
 */
package com.selrevan.acquisition.client.integration.domain.entity

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatSpaces
import com.selrevan.core.domain.tools.getStringWithZero
import com.selrevan.core.domain.tools.toLocalDateTime
import dev.icerock.moko.resources.desc.RawStringDesc
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class RGLimit(
    val hoursDaily: LimitItem,
    val hoursMonthly: LimitItem,
    val stakesDaily: LimitItem,
    val stakesMonthly: LimitItem,
    val freeze24h: FreezeItem,
    val freeze3m: FreezeItem,
    val freezePerm: FreezeItem,
) {

    /**
     * Only the four limit items are checked; freeze items never affect this. A null currentValue,
     * minValue or maxValue on any item makes it false.
     */
    private val allValuesValid: Boolean
        get() {
            return listOf(hoursDaily, hoursMonthly, stakesDaily, stakesMonthly).all { it.valueIsValid }
        }

    /**
     * An item with a pendingValue never counts as modified, even when its currentValue differs
     * from originalValue.
     */
    private val anyValueModified: Boolean
        get() {
            return listOf(hoursDaily, hoursMonthly, stakesDaily, stakesMonthly).any { it.isModified() }
        }

    /**
     * Example: hoursDaily moved from 4 to 5 with range 1..24 and the other items valid gives true;
     * if stakesDaily has a null currentValue it is invalid and the result is false.
     */
    val enableSetLimitButton: Boolean
        get() {
            return anyValueModified && allValuesValid
        }

    /**
     * Only the chosen item is rolled back; the other three keep their edited values.
     */
    fun resetField(type: LimitItem.LimitType): RGLimit {
        return when (type) {
            LimitItem.LimitType.HOUR_P_DAY -> copy(hoursDaily = hoursDaily.originalItem)
            LimitItem.LimitType.HOUR_P_MONTH -> copy(hoursMonthly = hoursMonthly.originalItem)
            LimitItem.LimitType.STAKES_P_DAY -> copy(stakesDaily = stakesDaily.originalItem)
            LimitItem.LimitType.STAKES_P_MONTH -> copy(stakesMonthly = stakesMonthly.originalItem)
        }
    }

    /**
     * Valid edits are kept. Each invalid item falls back to its originalItem, which stays invalid
     * if originalValue itself lies outside the range or is null.
     */
    fun resetInvalidFields(): RGLimit {
        return copy(
            hoursDaily = if (hoursDaily.valueIsValid) hoursDaily else hoursDaily.originalItem,
            hoursMonthly = if (hoursMonthly.valueIsValid) hoursMonthly else hoursMonthly.originalItem,
            stakesDaily = if (stakesDaily.valueIsValid) stakesDaily else stakesDaily.originalItem,
            stakesMonthly = if (stakesMonthly.valueIsValid) stakesMonthly else stakesMonthly.originalItem,
        )
    }

    /**
     * originalValue is the value as loaded and currentValue the edited one. pendingValue and
     * pendingUntil describe a scheduled change. remainingValue is text, read as digits and colons
     * for hour types and as a whole number for stake types.
     */
    @Serializable
    data class LimitItem(
        val type: LimitType,
        val timesIncreased: Int? = null,
        val originalValue: Long? = null,
        val currentValue: Long? = null,
        val pendingValue: Long? = null,
        @Serializable(with = InstantIso8601Serializer::class)
        val pendingUntil: Instant? = null,
        val remainingValue: String? = null,
        val minValue: Long? = null,
        val maxValue: Long? = null
    ) {

        fun isPending(): Boolean {
            return pendingValue != null
        }

        fun isModified(): Boolean {
            return currentValue != originalValue && !isPending()
        }

        /**
         * The item is disabled as soon as currentValue exceeds originalValue, because
         * displayDelayInfo then becomes true.
         */
        fun isEnabled(): Boolean {
            return !displayDelayInfo
        }

        /**
         * Null originalValue or pendingValue renders as 0, and unit is passed once for each value.
         * A null pendingUntil renders as an empty date.
         */
        fun resetText(): StringDesc {
            return SharedRes.strings.rglimits_reset_text.format(
                (originalValue ?: 0L).formatSpaces(),
                unit,
                (pendingValue ?: 0L).formatSpaces(),
                unit,
                formatRGDateTime(pendingUntil)
            )
        }

        /**
         * Both values must be non-null; equal values set neither this flag nor displayDelayInfo.
         */
        val displayDecreasingLimitInfo: Boolean
            get() {
                return currentValue != null && originalValue != null && currentValue < originalValue
            }

        val displayDelayInfo: Boolean
            get() {
                return currentValue != null && originalValue != null && currentValue > originalValue
            }

        /**
         * For hours, colons and zeros are removed and an empty remainder means the limit is
         * reached: "00:00" becomes "" and gives true, "01:30" becomes "13" and gives false, and
         * null gives true. For stakes, null or non-integer text counts as 0: "1" gives true (below
         * 2), and "2" gives false.
         */
        fun displayLimitReachedWarning(): Boolean {
            return when (type) {
                LimitType.HOUR_P_DAY, LimitType.HOUR_P_MONTH -> remainingValue
                    ?.replace(":", "")
                    ?.replace("0", "")
                    ?.isBlank()
                    ?: true

                LimitType.STAKES_P_DAY, LimitType.STAKES_P_MONTH -> {
                    val remaining = remainingValue?.toLongOrNull() ?: 0L
                    remaining < MINIMUM_STAKE_VALUE
                }
            }
        }

        val limitReachedText: StringDesc
            get() = when (type) {
                LimitType.HOUR_P_DAY,
                LimitType.STAKES_P_DAY -> SharedRes.strings.rglimits_daily_limit_reached.desc()

                LimitType.HOUR_P_MONTH,
                LimitType.STAKES_P_MONTH -> SharedRes.strings.rglimits_monthly_limit_reached.desc()
            }

        /**
         * Null, negative, or two or more increases all fall into the else branch and select the
         * three-month text.
         */
        val delayAmountText: StringDesc
            get() = when (timesIncreased) {
                0 -> SharedRes.strings.rglimits_24_h.desc()
                1 -> SharedRes.strings.rglimits_7_d.desc()
                else -> SharedRes.strings.rglimits_3_m.desc()
            }

        val delayText: StringDesc
            get() = SharedRes.strings.rglimits_delay_text.format(delayAmountText)

        /**
         * Returns empty text while currentValue is null.
         */
        val formattedValue: String
            get() = currentValue?.let { it.formatSpaces() } ?: ""

        /**
         * A null minValue renders as 0 and is passed without space formatting; a null maxValue
         * renders as empty text.
         */
        fun rangeText(): StringDesc {
            return SharedRes.strings.rglimits_range_text.format(
                minValue ?: 0L,
                maxValue?.let { it.formatSpaces() } ?: "",
                unit
            )
        }

        val unit: StringDesc
            get() = when (type) {
                LimitType.HOUR_P_DAY,
                LimitType.HOUR_P_MONTH -> SharedRes.strings.unit_hours.desc()

                LimitType.STAKES_P_DAY,
                LimitType.STAKES_P_MONTH -> SharedRes.strings.unit_money.desc()
            }

        val limitTitle: StringDesc
            get() = when (type) {
                LimitType.HOUR_P_DAY -> SharedRes.strings.rglimits_limit_title_hour_day.desc()
                LimitType.HOUR_P_MONTH -> SharedRes.strings.rglimits_limit_title_hour_month.desc()
                LimitType.STAKES_P_DAY -> SharedRes.strings.rglimits_limit_title_stakes_day.desc()
                LimitType.STAKES_P_MONTH -> SharedRes.strings.rglimits_limit_title_stakes_month.desc()
            }

        /**
         * Both bounds are inclusive: with range 1..24, a value of 24 is valid and 25 is not.
         */
        val valueIsValid: Boolean
            get() {
                return currentValue != null && minValue != null && maxValue != null &&
                    LongRange(minValue, maxValue).contains(currentValue)
            }

        /**
         * Only currentValue is set back to originalValue. The pending fields, range and
         * remainingValue are carried over unchanged.
         */
        val originalItem: LimitItem
            get() {
                return copy(
                    originalValue = originalValue,
                    currentValue = originalValue
                )
            }

        enum class LimitType {
            HOUR_P_DAY,
            HOUR_P_MONTH,
            STAKES_P_DAY,
            STAKES_P_MONTH
        }
    }

    /**
     * A non-null until marks the freeze as active and is shown as its end date.
     */
    @Serializable
    data class FreezeItem(
        val type: Type,
        @Serializable(with = InstantIso8601Serializer::class)
        val until: Instant? = null
    ) {

        val frozenInfoText: ResourceFormattedStringDesc
            get() {
                return SharedRes.strings.rglimits_freeze_dialog_info_text.format(duration, formatRGDateTime(until))
            }

        /**
         * True only while no until instant is recorded.
         */
        fun isButtonEnabled(): Boolean {
            return until.isInvalid()
        }

        /**
         * The PERMANENTLY check comes first, so a permanent item reports NO_BUTTON even when until
         * is set.
         */
        val status: Status
            get() = when {
                type == Type.PERMANENTLY -> Status.NO_BUTTON
                until != null -> Status.FROZEN
                else -> Status.AVAILABLE
            }

        val dialogTitle: ResourceFormattedStringDesc
            get() = SharedRes.strings.rglimits_freeze_dialog_title.format(duration)

        /**
         * PERMANENTLY yields empty text, so its dialog title and info text contain no duration.
         */
        private val duration: StringDesc
            get() = when (type) {
                Type.TWENTY_FOUR_HOURS -> SharedRes.strings.rglimits_24_h.desc()
                Type.THREE_MONTHS -> SharedRes.strings.rglimits_3_m.desc()
                else -> RawStringDesc("")
            }

        val freezeTitle: StringDesc
            get() = when (type) {
                Type.TWENTY_FOUR_HOURS -> SharedRes.strings.rglimits_freeze_title_24h.desc()
                Type.THREE_MONTHS -> SharedRes.strings.rglimits_freeze_title_3m.desc()
                Type.PERMANENTLY -> SharedRes.strings.rglimits_freeze_title_perm.desc()
            }

        val freezeDescription: StringDesc
            get() = when (type) {
                Type.TWENTY_FOUR_HOURS -> SharedRes.strings.rglimits_freeze_desc_24h.desc()
                Type.THREE_MONTHS -> SharedRes.strings.rglimits_freeze_desc_3m.desc()
                Type.PERMANENTLY -> SharedRes.strings.rglimits_freeze_desc_perm.desc()
            }

        val freezeButtonTitle: StringDesc
            get() = when (type) {
                Type.TWENTY_FOUR_HOURS -> SharedRes.strings.rglimits_freeze_button_24h.desc()
                Type.THREE_MONTHS -> SharedRes.strings.rglimits_freeze_button_3m.desc()
                Type.PERMANENTLY -> SharedRes.strings.rglimits_freeze_button_perm.desc()
            }

        private fun Instant?.isInvalid(): Boolean {
            return !isValid()
        }

        private fun Instant?.isValid(): Boolean {
            return this != null
        }

        enum class Type {
            TWENTY_FOUR_HOURS,
            THREE_MONTHS,
            PERMANENTLY
        }

        enum class Status {
            AVAILABLE,
            FROZEN,
            NO_BUTTON
        }
    }

    companion object {

        /**
         * displayLimitReachedWarning compares remaining stakes against this value; any amount
         * below 2 counts as reached.
         */
        const val MINIMUM_STAKE_VALUE = 2L

        /**
         * All values are null, so every limit item is invalid and unmodified and
         * enableSetLimitButton is false. The 24h and 3m freezes start AVAILABLE, and the permanent
         * freeze starts as NO_BUTTON.
         */
        val INITIAL = RGLimit(
            hoursDaily = LimitItem(LimitItem.LimitType.HOUR_P_DAY),
            hoursMonthly = LimitItem(LimitItem.LimitType.HOUR_P_MONTH),
            stakesDaily = LimitItem(LimitItem.LimitType.STAKES_P_DAY),
            stakesMonthly = LimitItem(LimitItem.LimitType.STAKES_P_MONTH),
            freeze24h = FreezeItem(FreezeItem.Type.TWENTY_FOUR_HOURS),
            freeze3m = FreezeItem(FreezeItem.Type.THREE_MONTHS),
            freezePerm = FreezeItem(FreezeItem.Type.PERMANENTLY),
        )

        /**
         * Conversion uses UTC rather than the device zone, and a null instant gives an empty
         * string. Being private in the companion, it is reachable from both nested classes.
         */
        private fun formatRGDateTime(instant: Instant?): String {
            val local = instant?.toLocalDateTime(TimeZone.UTC) ?: return ""

            return buildString {
                append(local.dayOfMonth.getStringWithZero())
                append(".")
                append(local.monthNumber.getStringWithZero())
                append(".")
                append(local.year)
                append(",")
                append(" ")
                append(local.hour.getStringWithZero())
                append(":")
                append(local.minute.getStringWithZero())
            }
        }
    }
}
