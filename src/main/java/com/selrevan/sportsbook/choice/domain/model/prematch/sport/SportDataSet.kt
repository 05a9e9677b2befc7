/*
 * Sealed result type whose one variant holds four separate league groupings.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.sport

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague

sealed class SportDataSet {
    data class Leagues(
        val highlighted: List<PopularLeague>,
        val favourites: List<FavouriteLeague>,
        val popular: List<RegionBlock>,
        val other: List<RegionBlock>,
    ) : SportDataSet() {

        /**
         * True only when all four lists are empty; one entry anywhere makes it false.
         */
        fun isEmpty() = highlighted.isEmpty() && favourites.isEmpty() && popular.isEmpty() && other.isEmpty()
    }
}
