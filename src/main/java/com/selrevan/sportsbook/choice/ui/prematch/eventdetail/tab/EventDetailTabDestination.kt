/*
 * Parcelable destinations for the event detail tabs, each carrying the match id so that tab
 * navigation state can be saved and restored.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EventDetailTabDestination : Parcelable {

    abstract val matchId: Long

    @Parcelize
    data class Chat(override val matchId: Long) : EventDetailTabDestination()

    @Parcelize
    data class Odds(override val matchId: Long) : EventDetailTabDestination()

    @Parcelize
    data class Statistics(override val matchId: Long, val betradarId: Long?) : EventDetailTabDestination()
}
