/*
 * Lists the sports tab stack as parcelable configurations: the list, a sport, a region, a league,
 * an event and its statistics. Each one carries only the ids its screen needs.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SportsNavigationDestination : Parcelable {

    @Parcelize
    data object SportsList : SportsNavigationDestination()

    @Parcelize
    data class SportDetail(val sportId: Long, val sportCode: String) : SportsNavigationDestination()

    @Parcelize
    data class Region(val sportId: Long, val regionId: Long) : SportsNavigationDestination()

    /**
     * Only leagueId is required, so a league can be opened without knowing its sport or region.
     */
    @Parcelize
    data class League(val sportId: Long?, val leagueId: Long, val regionId: Long?) : SportsNavigationDestination()

    @Parcelize
    data class EventDetail(val matchId: Long) : SportsNavigationDestination()

    /**
     * betradarId may be null, as in WebViewType.PrematchStatistics.
     */
    @Parcelize
    data class Statistics(val matchId: Long, val betradarId: Long?) : SportsNavigationDestination()
}
