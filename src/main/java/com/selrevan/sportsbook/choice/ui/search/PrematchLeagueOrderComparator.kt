/*
 * Sorts prematch tile view states by league order, ascending; a missing league or order sorts
 * before any set value.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState

class PrematchLeagueOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PrematchTileViewState).match.league?.order, (o2 as PrematchTileViewState).match.league?.order)
    }

}
