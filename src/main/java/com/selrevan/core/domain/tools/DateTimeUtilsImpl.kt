package com.selrevan.core.domain.tools

import kotlinx.datetime.Clock

/**
 * Every value reads the given clock, so a fixed clock gives repeatable results.
 */
class DateTimeUtilsImpl(val clock: Clock) : DateTimeUtils {

    override val nowInMs: Long
        get() = clock.now().toEpochMilliseconds()

    override val nowInSeconds: Long
        get() = nowInMs / DateTimeUtils.SECOND


    override val todayStartInMs: Long
        get() {
            val now = clock.now().toEpochMilliseconds()
            // Rounds down to a whole-day multiple since the epoch, which is midnight UTC rather
            // than midnight in the system zone.
            val todayMidnight = now - (now % DateTimeUtils.DAY)
            return todayMidnight
        }

    /**
     * The last whole second of the day. For a start of 0, this is 86,399,000.
     */
    override val todayEndInMs: Long
        get() = todayStartInMs + DateTimeUtils.DAY - DateTimeUtils.SECOND
}
