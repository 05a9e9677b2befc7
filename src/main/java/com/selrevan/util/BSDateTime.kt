/*
 * Wraps an epoch-millisecond value and an optional cached text form in year-month-day
 * hour:minute:second style, read in the system default time zone. parse fills both fields from
 * text, while fromEpochMilliseconds and now set only the epoch. toString builds and caches the
 * text on its first call. Equality and the before/after checks use the epoch alone. The day
 * helpers measure against a window that starts at the current epoch rounded down to a whole
 * multiple of DAY_MS.
 */
package com.selrevan.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Old implementation of DateTime wrapper in new architecture use kotlinx.datetime.Instant")
class BSDateTime {
    /**
     * Epoch milliseconds; it stays 0 until a factory sets it.
     */
    private var mEpoch: Long = 0L
    /**
     * Cached text; it stays null until parse sets it or toString builds it.
     */
    private var mValue: String? = null

    companion object {
        const val SECOND_MS = 1000
        const val MINUTE_MS = SECOND_MS * 60
        const val HOUR_MS = MINUTE_MS * 60
        const val DAY_MS = HOUR_MS * 24

        /**
         * If the text does not parse, formSimpleUTCFormat returns its fixed 1970 value, so the
         * epoch comes from that value while mValue keeps the input as given.
         */
        fun parse(pValue: String) = BSDateTime().apply {
            mValue = pValue
            val localDateTimeFromString = pValue.formSimpleUTCFormat()
            mEpoch = localDateTimeFromString
                .toInstant(TimeZone.currentSystemDefault())
                .toEpochMilliseconds()
        }

        fun fromEpochMilliseconds(pValue: Long) = BSDateTime().apply {
            mEpoch = pValue
        }

        fun now() = BSDateTime().apply {
            mEpoch = Clock.System.now().toEpochMilliseconds()
        }

        /**
         * Example: at 90,000,000 ms the remainder by DAY_MS (86,400,000) is 3,600,000, giving
         * 86,400,000.
         */
        val todayStart: Long
            get() {
                val milliseconds = Clock.System.now().toEpochMilliseconds()
                return milliseconds.minus((milliseconds % DAY_MS))
            }
        /**
         * Last whole second of that window: the start plus 86,399,000 ms.
         */
        val todayEnd: Long
            get() = todayStart + DAY_MS - SECOND_MS

    }

    override fun toString(): String {
        // Text is built from the epoch only once and then reused by later calls.
        if (mValue == null) {
            val instanceUTC = Instant.fromEpochMilliseconds(mEpoch)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            mValue = instanceUTC.getSimpleUTCFormat()
        }

        return mValue!!
    }

    override fun equals(other: Any?): Boolean {
        return other is BSDateTime && mEpoch == other.toEpochMilliseconds()
    }

    // Only the epoch takes part, matching equals; mValue is filled lazily by toString.
    override fun hashCode(): Int {
        return mEpoch.hashCode()
    }

    fun toText(): String {
        return toString()
    }

    fun toEpochMilliseconds(): Long {
        return mEpoch
    }

    /**
     * Derived from the stored text with any "Z" removed; when that text does not parse, from mEpoch.
     */
    fun toEpochSeconds(): Long {
        return try {
            // A null mValue becomes the text "null", which fails to parse, so the epoch fallback
            // is taken.
            mValue.toString().replace("Z", "").toLocalDateTime()
                .toInstant(TimeZone.currentSystemDefault()).epochSeconds
        } catch (e: IllegalArgumentException) {
            Instant.fromEpochMilliseconds(mEpoch).epochSeconds
        }
    }


    fun isToday(): Boolean {
        // Half-open window, so an epoch equal to todayEnd does not count as today.
        return todayStart <= mEpoch && mEpoch < todayEnd
    }

    fun isFuture(to: Instant = Clock.System.now()): Boolean {
        return mEpoch > to.toEpochMilliseconds()
    }

    fun isPast(to: Instant = Clock.System.now()): Boolean {
        return mEpoch < to.toEpochMilliseconds()
    }

    fun isAfter(pValue: BSDateTime): Boolean {
        return mEpoch > pValue.toEpochMilliseconds()
    }

    fun isBefore(pValue: BSDateTime): Boolean {
        return mEpoch < pValue.toEpochMilliseconds()
    }

    /**
     * Compares against todayEnd moved back pDays days; for example, pDays 2 subtracts 172,800,000
     * ms. The 0 branch equals the general formula.
     */
    fun isAfterDays(pDays: Int): Boolean {
        val epochMilliseconds = when (pDays) {
            0 -> todayEnd
            else -> todayEnd - pDays.toLong() * DAY_MS
        }
        return mEpoch < epochMilliseconds
    }

    /**
     * Compares against todayEnd moved forward pDays days; for example, pDays 1 adds 86,400,000 ms.
     */
    fun isBeforeDays(pDays: Int): Boolean {
        val epochMilliseconds = when (pDays) {
            0 -> todayEnd
            else -> todayEnd + pDays.toLong() * DAY_MS
        }
        return mEpoch > epochMilliseconds
    }

    fun toSimpleUTCLocalDate(): LocalDateTime {
        // Instances from now or fromEpochMilliseconds have no text until toString runs, so before
        // that "null" is parsed and the 1970 fallback results.
        val utCstring = mValue.toString()
        return utCstring.formSimpleUTCFormat()
    }

}
