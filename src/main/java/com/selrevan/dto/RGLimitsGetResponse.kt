/*
 * Deserializes an account limits response and converts it into a BSRGLimits entity through the
 * RGLimitData getter. The getter copies the freeze and self-exclusion dates, dropping past or
 * unparseable ones. It fills four limit items from the four Duration blocks and sets a reached
 * flag for each limit from its current remaining value. Every read of RGLimitData builds a new
 * BSRGLimits, and nothing is cached.
 */
package com.selrevan.dto

import com.selrevan.entity.BSRGLimits
import kotlinx.datetime.Clock
import kotlinx.datetime.toInstant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RGLimitsGetResponse(
    var limits: Limits = Limits()

) {

    /**
     * Messages chosen by getIncreasedTimeString from the times_increased count of each duration
     * block.
     */
    private val limitChangeMonths = "Zmiana limitu nastąpi za 3 miesiące."
    private val limitChangeWeek = "Zmiana limitu nastąpi za 7 dni."
    private val limitChangeDay = "Zmiana limitu nastąpi za 24 godziny."


    val RGLimitData: BSRGLimits
        get() {
            val limitItem = BSRGLimits()
            var dateInfo: String?
            dateInfo = limits.frozenAccount?.until
            limitItem.frozenAccount = dateValidation(dateInfo)
            dateInfo = limits.selfExcluded?.until
            limitItem.selfExcluded = dateValidation(dateInfo)
            setLimits(limitItem.loginDay, limits.loginDurationDay)
            setLimits(limitItem.loginMonth, limits.loginDurationMonth)
            setLimits(limitItem.stakesDay, limits.stakesDay)
            setLimits(limitItem.stakesMonth, limits.stakesMonth)
            // Each reached flag stays null when its duration block has no current entry.
            limitItem.isDailyTimeLimitReached = limits.loginDurationDay.current?.isLimitReached()
            limitItem.isDailyStakeLimitReached = limits.stakesDay.current?.isLimitReached()
            limitItem.isMonthlyTimeLimitReached = limits.loginDurationMonth.current?.isLimitReached()
            limitItem.isMonthlyStakeLimitReached = limits.stakesMonth.current?.isLimitReached()
            return limitItem
        }

    /**
     * Returns an empty string for a null timestamp, a past timestamp or one that cannot be parsed.
     * Strings of 15 characters or fewer are returned unchanged without parsing. For example,
     * "2020-01-01T00:00:00Z" has 20 characters, parses as an instant before now, and becomes "".
     */
    private fun dateValidation(dateTime: String?): String {
        var returnDataTime = dateTime ?: ""
        if (dateTime?.length ?: 0 > 15) {
            try {
                val parsedTime = dateTime!!.toInstant()
                val currentTime = Clock.System.now()
                if (parsedTime < currentTime) returnDataTime = ""
            } catch (e: Exception) {
                returnDataTime = ""
            }
        }

        return returnDataTime
    }

    /**
     * A missing current block leaves orgValue and sinceDate as empty strings. A missing
     * timeIncreased is passed as -1. Pending is assigned only when present, so otherwise the item
     * keeps whatever pending it already had.
     */
    private fun setLimits(limits: BSRGLimits.LimitItem, duration: Duration) {
        limits.orgValue = (duration.current?.value ?: "").toString()
        limits.sinceDate = (duration.current?.since ?: "").toString()
        limits.increasedTime = getIncreasedTimeString(duration.timeIncreased ?: -1)
        duration.pending?.let {
            val pendingData = BSRGLimits.LimitPending()
            setPending(it, pendingData)
            limits.pending = pendingData
        }
    }

    /**
     * For example, 0 gives the 24-hour message and 1 gives the 7-day message, while 2 or the -1
     * used for a missing count gives the 3-month message.
     */
    private fun getIncreasedTimeString(value: Int): String = when (value) {
        0 -> limitChangeDay
        1 -> limitChangeWeek
        else -> limitChangeMonths
    }

    private fun setPending(responsePending: Pending, pendingData: BSRGLimits.LimitPending) {
        pendingData.value = responsePending.value.toString()
        pendingData.sinceDate = responsePending.since
        pendingData.untilDate = responsePending.until
    }

    @Serializable
    data class Limits(

        @SerialName("frozen_account")
        var frozenAccount: Until? = null,
        @SerialName("self_excluded")
        var selfExcluded: Until? = null

    ) {

        /**
         * The keys contain a slash, so each duration block is mapped by SerialName rather than by
         * the property name.
         */
        @SerialName("login_duration/day")
        var loginDurationDay: Duration = Duration()

        @SerialName("login_duration/month")
        var loginDurationMonth: Duration = Duration()

        @SerialName("stakes/day")
        var stakesDay: Duration = Duration()

        @SerialName("stakes/month")
        var stakesMonth: Duration = Duration()

        /**
         * Prints only the two constructor fields and leaves out the four duration blocks.
         */
        override fun toString(): String {
            return "Limits(" +
                    "frozenAccount=" + frozenAccount +
                    ", selfExcluded=" + selfExcluded + ")"
        }

    }

    @Serializable
    data class Duration(
        var current: Current? = null,
        var pending: Pending? = null,
        @SerialName("times_increased")
        var timeIncreased: Int? = null
    ) {
        override fun toString(): String {
            return "current:[" + current + "]" + " pending:[" + this.pending + "], times_increased:[" + this.timeIncreased + "]"
        }
    }

    @Serializable
    data class Pending(
        var since: String = "",
        var until: String = "",
        var value: Int = 0
    ) {
        override fun toString(): String {
            return "since:" + since + " until:" + until + " value:" + value
        }
    }

    @Serializable
    data class Until(
        var until: String? = null
    ) {
        override fun toString(): String {
            return "until:" + until
        }
    }

    @Serializable
    data class Current(
        var since: String = "",
        var value: Int = 0,
        var remaining: String? = null
    ) {
        override fun toString(): String {
            return "since:" + since + " value:" + value + " remaining:" + remaining
        }

        /**
         * A numeric remaining below MINIMUM_STAKE_VALUE counts as reached: "1" gives true and "5"
         * gives false. For non-numeric values, "00:00" gives true and "00:10" gives false. A null
         * remaining gives false.
         */
        fun isLimitReached(): Boolean {

            val remainingValue = this.remaining?.toIntOrNull()

            // A non-numeric remaining value counts as reached when it holds only zeros and colons
            return if (remainingValue != null) {
                remainingValue < MINIMUM_STAKE_VALUE
            } else {
                this.remaining?.replace("0", "")?.replace(":", "")
                    ?.isBlank() ?: false
            }

        }
    }

    companion object {
        /**
         * Threshold for isLimitReached, so a numeric remaining of 0 or 1 counts as reached.
         */
        const val MINIMUM_STAKE_VALUE = 2
    }

}
