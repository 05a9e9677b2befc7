/*
 * Parcelable keys for the tab slot, one subclass per tab, each tied to a match id. As data
 * classes, keys with equal fields compare equal.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveDetailTabDestination : Parcelable {
    abstract val matchId: Long

    @Parcelize
    data class Overview(override val matchId: Long) : LiveDetailTabDestination()

    @Parcelize
    data class Tracker(override val matchId: Long) : LiveDetailTabDestination()

    /**
     * Only Statistics carries an extra value, and statisticsId may be null.
     */
    @Parcelize
    data class Statistics(
        override val matchId: Long,
        val statisticsId: String?,
    ) : LiveDetailTabDestination()

    @Parcelize
    data class Video(override val matchId: Long) : LiveDetailTabDestination()

    @Parcelize
    data class Chat(override val matchId: Long) : LiveDetailTabDestination()
}
