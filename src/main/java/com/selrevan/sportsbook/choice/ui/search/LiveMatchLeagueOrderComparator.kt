/*
 * Sorts live match tiles by their league order, ascending; by compareValues, a missing league or
 * order sorts before any set value.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

class LiveMatchLeagueOrderComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as LiveMatchtile).match.league?.order, (o2 as LiveMatchtile).match.league?.order)
    }

}
