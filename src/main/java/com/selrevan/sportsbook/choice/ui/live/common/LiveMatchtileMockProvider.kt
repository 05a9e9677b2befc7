/*
 * Builds a fixed set of seven sample live match tiles, each pairing a test `Match` with hand-set
 * display fields, so the tile's rendering can be exercised across its main states without live
 * data. The caller passes in the logo and region icon URLs and the league-info flag, which are
 * used only while the tiles are built. All seven tiles are created when the class is constructed,
 * because they are the vararg arguments of `sequenceOf`. The resulting `values` sequence is backed
 * by those stored objects, so iterating it more than once yields the same instances in the same
 * order.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Match.MatchDisplayType
import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.integration.domain.entity.createTest
import dev.icerock.moko.resources.desc.desc

/**
 * The constructor arguments are plain parameters, not properties, so they exist only for building
 * `values`. `includeLeagueInfo` is passed unchanged to every tile. `regionIconUrl` reaches only
 * the NOT_STARTED tile, and the others get an empty string. `homeTeamLogoUrl` goes to the first,
 * third and last tiles. `awayTeamLogoUrl` goes only to the third and last tiles. The first tile is
 * single-team and so carries a home logo alone.
 */
internal class LiveMatchtileMockProvider(
    homeTeamLogoUrl: String,
    awayTeamLogoUrl: String,
    regionIconUrl: String,
    includeLeagueInfo: Boolean
) {

    /**
     * Tile order is fixed: single-team with no scoreboard, NOT_STARTED, then five IS_RUNNING
     * variants. The NOT_STARTED tile shows "-" for both sides with odds hidden. The third tile
     * adds `SoccerEvents` and a game clock. Multi-part boards put `Scoreboard.Separator` before a
     * final bold PRIMARY part. Completed parts colour the higher value WHITE and the lower GREY,
     * with ties WHITE on both sides: 25–11 gives WHITE/GREY, 15–17 gives GREY/WHITE and 11–11
     * gives WHITE/WHITE. Parts that omit font weight rely on the `Score` default.
     */
    val values = sequenceOf(

        LiveMatchtile(
            match = Match.createTest(),
            homeTeamLogoUrl = homeTeamLogoUrl,
            isPinned = true,
            isSingleTeam = true, // no scoreboard: the tile draws a two-team match only with one
            scoreboard = null,
            showOdds = true,
            formattedGameTime = null,
            hasStream = false,
            matchPartName = "Wydarzenie trwa".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // NOT_STARTED
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = regionIconUrl,
            regionLeagueHeaderText = "Region, Lague",
            homeTeamName = "Legia II",
            awayTeamName = "W. Kraków",
            isPinned = false,
            displayType = MatchDisplayType.NOT_STARTED,
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "-", awayTeamValue = "-",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            regionLeagueHeaderText = "Region, Lague",
            homeTeamName = "Reading U21",
            awayTeamName = "Sheffield Wednesday U21 text text",
            homeTeamLogoUrl = homeTeamLogoUrl,
            awayTeamLogoUrl = awayTeamLogoUrl,
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "0",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null,
                SoccerEvents(
                    SoccerEvents.SoccerTeamEvents(0, 0, 1, 0),
                    SoccerEvents.SoccerTeamEvents(1, 1, 0, 0)
                )
            ),
            showOdds = true,
            includeLeagueInfo = includeLeagueInfo,
            formattedGameTime = "74'",
            matchPartName = "2. polowa".desc()
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            regionLeagueHeaderText = "Region, Lague",
            homeTeamName = "Northfield",
            awayTeamName = "Riverton",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "7",
                        awayTeamValue = "13",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            formattedGameTime = null,
            matchPartName = "Mecz trwa".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            regionLeagueHeaderText = "Region, Lague",
            homeTeamName = "Club de Regatas Vasco da Gama U22",
            awayTeamName = "Basquete Cearense U22",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "25",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "25",
                        awayTeamValue = "18",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "15",
                        awayTeamValue = "17",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "1",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            formattedGameTime = null,
            matchPartName = "3. set".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            regionLeagueHeaderText = "Region, Lague",
            homeTeamName = "Tomas Varga",
            awayTeamName = "Leon Brandt",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "9",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "8",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "6",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "7",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "2",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = Scoreboard.Service.HOME
            ),
            showOdds = false,
            formattedGameTime = null,
            matchPartName = "4. kwarta".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        Match.createTest().copy(
            displayType = MatchDisplayType.IS_RUNNING,
            oppties = emptyList()
        ).let {
            // This is the only tile whose `Match` differs from `createTest()`: its copy sets
            // `displayType` to IS_RUNNING and empties `oppties`. The tile's own `displayType` is
            // set to the same value, so the match and tile agree. Score values are strings, so a
            // non-numeric value such as "A" is allowed next to "40". This tile and the one before
            // it are the only two with `service` set to HOME.
            LiveMatchtile(
                match = it,
                regionIconUrl = "",
                regionLeagueHeaderText = "Region, Lague",
                homeTeamName = "Northfield",
                awayTeamName = "Riverton",
                homeTeamLogoUrl = homeTeamLogoUrl,
                awayTeamLogoUrl = awayTeamLogoUrl,
                isPinned = false,
                displayType = MatchDisplayType.IS_RUNNING,
                scoreboard = Scoreboard(
                    parts = listOf(
                        Scoreboard.Score(
                            homeTeamValue = "4",
                            awayTeamValue = "6",
                            homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                            awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                        ),
                        Scoreboard.Score(
                            homeTeamValue = "2",
                            awayTeamValue = "2",
                            homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                            awayTeamColor = Scoreboard.Score.ScoreColor.WHITE
                        ),
                        Scoreboard.Separator,
                        Scoreboard.Score(
                            homeTeamValue = "40",
                            awayTeamValue = "A",
                            homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                            awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                            homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                            awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                        )
                    ),
                    service = Scoreboard.Service.HOME
                ),
                showOdds = false,
                includeLeagueInfo = includeLeagueInfo
            )
        }
    )
}
