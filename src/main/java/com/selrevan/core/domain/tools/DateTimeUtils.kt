/*
 * Declares clock readings in milliseconds and seconds, plus unit constants in milliseconds, so DAY
 * works out to 86,400,000.
 */
package com.selrevan.core.domain.tools

interface DateTimeUtils {
    val nowInMs: Long
    val nowInSeconds: Long
    val todayStartInMs: Long
    val todayEndInMs: Long

    companion object {
        const val SECOND = 1000L
        const val MINUTE = 60 * SECOND
        const val HOUR = 60 * MINUTE
        const val DAY = 24 * HOUR


        const val HALF_YEAR_DAY_COUNT = 183

        const val ZERO = 0L
        const val ONE = 1L

    }

}
