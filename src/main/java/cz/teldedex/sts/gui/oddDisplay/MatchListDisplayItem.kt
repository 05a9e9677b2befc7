package cz.teldedex.sts.gui.oddDisplay

import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.SportItem

/**
 * One row of a legacy match list: a league header (sport, region and league) or a match.
 */
sealed class MatchListDisplayItem {
    data class Section(val sport: SportItem, val regionName: String, val league: LeagueItem) : MatchListDisplayItem()
    data class Match(val data: MatchItem) : MatchListDisplayItem()
}
