/*
 * LiveMatchtile holds the display data for one live match tile, and most of its fields are derived
 * from the wrapped Match when it is built. odds() picks the first visible market that passes an
 * optional live filter and returns its odds in a structured layout. The custom equals and hashCode
 * compare the same set of display fields, so two tiles built from different Match objects can
 * still be equal. mockData hands out sample tiles from LiveMatchtileMockProvider.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.format
import com.selrevan.sportsbook.choice.ui.CommonMatchtile
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Defaults are computed once, at construction, so copy(match = other) keeps the old derived values
 * unless each one is also passed.
 */
data class LiveMatchtile(
    override val match: Match,
    val matchId: Long = match.id,
    override val sportIconUrl: String = "",
    override val regionIconUrl: String = "",
    override val regionLeagueHeaderText: String = listOfNotNull(match.region?.name, match.league?.name)
            .joinToString(", "),
    override val homeTeamName: String = match.name.homeTeamName,
    override val awayTeamName: String = match.name.awayTeamName,
    override val homeTeamLogoUrl: String = "",
    override val awayTeamLogoUrl: String = "",
    override val isSingleTeam: Boolean = match.isSingleTeam(),
    val displayType: Match.MatchDisplayType = match.displayType,
    val scoreboard: Scoreboard? = with(Scoreboard) { match.gameScore.toScoreboard(
        match.displayType,
        match.sport?.code,
        match.gameOnService,
        match.matchEvents
    ) },
    val isPinned: Boolean,
    val isFavouriteLeague: Boolean = false,
    val hasStream: Boolean = match.hasStream(),
    val infoNumber: Int? = match.mainOppty()?.infoNumber,
    val formattedGameTime: String? = match.gameTime?.format(),
    val matchPartName: StringDesc = match.formatPartName(),
    val showOdds: Boolean = true,
    val includeLeagueInfo: Boolean = true
) : CommonMatchtile {

    // Returns null when no visible market passes the filter.
    fun odds(filterItem: OpptyLiveFilterItem?): List<List<OddWrapper>>? {
        // Hidden markets are dropped first, and the original order of match.oppties is kept, so
        // the earliest eligible market wins.
        val oppty = match.oppties.filterNot { it.isHidden }
            .firstOrNull { filterItem?.opptyTypes?.contains(it.idOpptyType) ?: true }
        return oppty?.getStructuredOdds()
    }

    // match, isFavouriteLeague and includeLeagueInfo are left out of equality
    override fun equals(other: Any?): Boolean {
        // Any object that is not a LiveMatchtile, including null, is unequal.
        val matchtile = other as? LiveMatchtile ?: return false
        return matchId == matchtile.matchId &&
            sportIconUrl == matchtile.sportIconUrl &&
            regionIconUrl == matchtile.regionIconUrl &&
            regionLeagueHeaderText == matchtile.regionLeagueHeaderText &&
            homeTeamName == matchtile.homeTeamName &&
            awayTeamName == matchtile.awayTeamName &&
            homeTeamLogoUrl == matchtile.homeTeamLogoUrl &&
            awayTeamLogoUrl == matchtile.awayTeamLogoUrl &&
            isSingleTeam == matchtile.isSingleTeam &&
            displayType == matchtile.displayType &&
            scoreboard == matchtile.scoreboard &&
            isPinned == matchtile.isPinned &&
            hasStream == matchtile.hasStream &&
            infoNumber == matchtile.infoNumber &&
            formattedGameTime == matchtile.formattedGameTime &&
            matchPartName == matchtile.matchPartName &&
            showOdds == matchtile.showOdds
    }

    // Hashes exactly the fields compared in equals, so equal tiles hash alike; null fields add 0.
    override fun hashCode(): Int {
        var result = matchId.hashCode()
        result = 31 * result + sportIconUrl.hashCode()
        result = 31 * result + regionIconUrl.hashCode()
        result = 31 * result + regionLeagueHeaderText.hashCode()
        result = 31 * result + homeTeamName.hashCode()
        result = 31 * result + awayTeamName.hashCode()
        result = 31 * result + homeTeamLogoUrl.hashCode()
        result = 31 * result + awayTeamLogoUrl.hashCode()
        result = 31 * result + isSingleTeam.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + (scoreboard?.hashCode() ?: 0)
        result = 31 * result + isPinned.hashCode()
        result = 31 * result + hasStream.hashCode()
        result = 31 * result + (infoNumber?.hashCode() ?: 0)
        result = 31 * result + (formattedGameTime?.hashCode() ?: 0)
        result = 31 * result + matchPartName.hashCode()
        result = 31 * result + showOdds.hashCode()
        return result
    }

    companion object {
        /**
         * includeLeagueInfo defaults to false here, while the constructor defaults it to true.
         */
        fun mockData(
            homeTeamLogoUrl: String,
            awayTeamLogoUrl: String,
            regionIconUrl: String,
            includeLeagueInfo: Boolean = false
        ): Sequence<LiveMatchtile> {
            return LiveMatchtileMockProvider(
                homeTeamLogoUrl,
                awayTeamLogoUrl,
                regionIconUrl,
                includeLeagueInfo
            ).values
        }

    }
}
