/*
 * Ties a league to its region and an optional region icon.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.sport

import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

data class FavouriteLeague(
    val league: League,
    val region: Region,
    val regionIcon: String?,
) {
    /**
     * Rebuilt on each read, e.g. region "Spain" and league "Liga" give "Spain Liga".
     */
    val title: String
        get() = region.name + " " + league.name
}
