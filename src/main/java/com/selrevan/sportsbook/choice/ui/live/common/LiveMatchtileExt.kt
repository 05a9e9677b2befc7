/*
 * Turns live matches into UI tile models and into per-league groups of tiles. The Iterable
 * overload hands off to the Sequence overload, which builds one LiveMatchtile per match. Each tile
 * gets icon URLs from LinksConfig and pin and favourite flags from the given id sets.
 * toLeagueDataSet groups matches by region and then by league, and builds tiles for each league.
 * It sorts the groups by league order and then by label, and puts favourite leagues first.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import dev.icerock.moko.resources.desc.desc

/**
 * Passes no favourite leagues, so every tile built here has isFavouriteLeague false.
 */
fun Iterable<Match>.toMatchtiles(
    links: LinksConfig,
    favouriteMatches: Set<Long>,
    includeLeagueInfo: Boolean,
): List<LiveMatchtile> = asSequence().toMatchtiles(links, favouriteMatches, includeLeagueInfo = includeLeagueInfo)

fun Sequence<Match>.toMatchtiles(
    links: LinksConfig,
    favouriteMatches: Set<Long>,
    favoriteLeagues: Set<Long> = emptySet(),
    includeLeagueInfo: Boolean,
): List<LiveMatchtile> = map {
    LiveMatchtile(
        match = it,
        sportIconUrl = it.sport?.code?.let { links.getSportIconUrl(it) } ?: "",
        regionIconUrl = it.region?.code?.let { links.getRegionIconUrl(it) } ?: "",
        isPinned = favouriteMatches.contains(it.id),
        isFavouriteLeague = it.league?.let { league -> favoriteLeagues.contains(league.id) } ?: false,
        includeLeagueInfo = includeLeagueInfo
    )
}.toList()

fun Sequence<Match>.toLeagueDataSet(
    sportCode: String?,
    links: LinksConfig,
    pinnedMatches: Set<Long>,
    favouriteLeagues: Set<Long>,
    includeLeagueInfo: Boolean,
): List<LeagueDataSet> = groupBy { it.region }
    .asSequence()
    .map { (region, matches) ->
        matches
            .groupBy { it.league }
            .asSequence()
            .sortedBy { it.key?.order }
            .mapNotNull { (league, ms) ->
                league ?: return@mapNotNull null

                // Joins the region and league names with ", " and skips a null region name.
                val name = listOfNotNull(region?.name, league.name).joinToString()
                val matchtiles: List<LiveMatchtile> = ms.toMatchtiles(
                    links = links,
                    favouriteMatches = pinnedMatches,
                    includeLeagueInfo = includeLeagueInfo,
                )
                val leagueDataSet = LeagueDataSet(
                    leagueId = league.id,
                    sportIcon = sportCode?.let { links.getSportIconUrl(it) } ?: "",
                    regionIcon = region?.code?.let { links.getRegionIconUrl(it) } ?: "",
                    label = name.desc(),
                    isFavourite = favouriteLeagues.contains(league.id),
                    matchtiles = matchtiles,
                )
                // The key pair holds the league order and label for the global sort below.
                return@mapNotNull Pair(Pair(league.order, name), leagueDataSet)
            }
    }
    .flatten()
    .sortedBy { it.first.second }
    .sortedBy { it.first.first }
    .map { it.second }
    // favourite leagues first, otherwise keeps the order above
    .sortedWith { o1, o2 ->
        val isFavourite1 = o1.isFavourite(favouriteLeagues)
        val isFavourite2 = o2.isFavourite(favouriteLeagues)

        when {
            // Returning 0 for equal favourite status lets the stable sort keep the earlier order
            // within each group.
            isFavourite1 == isFavourite2 -> 0
            isFavourite1 -> -1
            isFavourite2 -> 1
            else -> 0
        }
    }
    .toList()

private fun LeagueDataSet.isFavourite(favouriteLeagues: Set<Long>): Boolean = leagueId in favouriteLeagues
