/*
 * Exposes the display data a match tile needs: team names and logos, region and sport icons,
 * header text, the match and a single-team flag.
 */
package com.selrevan.sportsbook.choice.ui

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

interface CommonMatchtile {
    val homeTeamLogoUrl: String
    val homeTeamName: String?
    val awayTeamLogoUrl: String
    val awayTeamName: String?
    val regionIconUrl: String
    val sportIconUrl: String
    val regionLeagueHeaderText: String
    val match: Match
    val isSingleTeam: Boolean
}
