package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Match.MatchDisplayType
import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.integration.domain.entity.createTest
import dev.icerock.moko.resources.desc.desc

/**
 * Builds a fixed set of LiveMatchtile samples: one pinned tile, one not-started tile and several
 * running tiles with different score layouts. includeLeagueInfo is passed to every entry, so one
 * instance gives one variant of the whole set. The logo URLs reach only the entries that set them,
 * and the first entry takes the home logo only. regionIconUrl reaches only the second entry; the
 * running entries pass an empty string instead.
 */
internal class LiveMatchtileMockProvider(
    homeTeamLogoUrl: String,
    awayTeamLogoUrl: String,
    regionIconUrl: String,
    includeLeagueInfo: Boolean
) {

    /**
     * sequenceOf takes its elements as varargs, so every tile below is built when the provider is
     * constructed, not when the sequence is iterated. Multi-part scores follow one layout rule.
     * Completed parts come first, WHITE for the higher side and GREY for the lower, with WHITE on
     * both sides for a tie such as 11:11 or 2:2. Then comes a Scoreboard.Separator, then the
     * current part in PRIMARY with BOLD on both sides. Single-score entries use only the PRIMARY
     * and BOLD form. Only the first entry passes scoreboard = null and sets no displayType,
     * leaving it to LiveMatchtile's default. In the Reading U21 entry, SoccerEvents is passed
     * positionally after the named service argument. Kotlin accepts that only while every earlier
     * argument stays in its declared position, so reordering or removing those arguments breaks
     * the call. Service.HOME is set only on the two entries with set-by-set scores and a serving
     * side; the others pass null.
     */
    val values = sequenceOf(

        LiveMatchtile(
            match = Match.createTest(),
            homeTeamLogoUrl = homeTeamLogoUrl,
            isPinned = true,
            scoreboard = null,
            showOdds = true,
            showTime = true,
            showScore = true,
            time = null,
            isLiveStreamed = false,
            statusDescription = "Wydarzenie trwa".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // NOT_STARTED
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = regionIconUrl,
            competition = "Region, Lague",
            homeTeamName = "Legia II",
            awayTeamName = "W. Kraków",
            isPinned = false,
            displayType = MatchDisplayType.NOT_STARTED,
            scoreboard = Scoreboard(
                scores = listOf(
                    Scoreboard.Score(
                        home = "-", away = "-",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            showTime = false,
            showScore = true,
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            competition = "Region, Lague",
            homeTeamName = "Reading U21",
            awayTeamName = "Sheffield Wednesday U21 text text",
            homeTeamLogoUrl = homeTeamLogoUrl,
            awayTeamLogoUrl = awayTeamLogoUrl,
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                scores = listOf(
                    Scoreboard.Score(
                        home = "2",
                        away = "0",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null,
                SoccerEvents(
                    SoccerEvents.SoccerTeamEvents(0, 0, 1, 0),
                    SoccerEvents.SoccerTeamEvents(1, 1, 0, 0)
                )
            ),
            showOdds = true,
            showTime = true,
            showScore = false,
            includeLeagueInfo = includeLeagueInfo,
            time = "74'",
            statusDescription = "2. polowa".desc()
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            competition = "Region, Lague",
            homeTeamName = "Northfield",
            awayTeamName = "Riverton",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                scores = listOf(
                    Scoreboard.Score(
                        home = "7",
                        away = "13",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            showTime = false,
            showScore = false,
            time = null,
            statusDescription = "Mecz trwa".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            competition = "Region, Lague",
            homeTeamName = "Club de Regatas Vasco da Gama U22",
            awayTeamName = "Basquete Cearense U22",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                scores = listOf(
                    Scoreboard.Score(
                        home = "25",
                        away = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        home = "25",
                        away = "18",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        home = "15",
                        away = "17",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        home = "2",
                        away = "1",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = null
            ),
            showOdds = false,
            showTime = false,
            showScore = true,
            time = null,
            statusDescription = "3. set".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        LiveMatchtile(
            match = Match.createTest(),
            regionIconUrl = "",
            competition = "Region, Lague",
            homeTeamName = "Tomas Varga",
            awayTeamName = "Leon Brandt",
            isPinned = false,
            displayType = MatchDisplayType.IS_RUNNING,
            scoreboard = Scoreboard(
                scores = listOf(
                    Scoreboard.Score(
                        home = "11",
                        away = "9",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        home = "11",
                        away = "8",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY
                    ),
                    Scoreboard.Score(
                        home = "6",
                        away = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Score(
                        home = "7",
                        away = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Score(
                        home = "11",
                        away = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        home = "2",
                        away = "2",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                    )
                ),
                service = Scoreboard.Service.HOME
            ),
            showOdds = false,
            showTime = true,
            showScore = true,
            time = null,
            statusDescription = "4. kwarta".desc(),
            includeLeagueInfo = includeLeagueInfo
        ),
        // IS_RUNNING
        Match.createTest().copy(
            displayType = MatchDisplayType.IS_RUNNING,
            markets = emptyList()
        ).let {
            // Unlike the other entries, this one copies its Match with displayType IS_RUNNING and
            // an empty market list. That way the match agrees with the tile's own displayType and
            // carries no markets, while showOdds stays false. If either displayType changes,
            // change the other with it. The current game uses the strings "40" and "A", as the
            // NOT_STARTED entry uses "-", so Score values need not be numeric.
            LiveMatchtile(
                match = it,
                regionIconUrl = "",
                competition = "Region, Lague",
                homeTeamName = "Northfield",
                awayTeamName = "Riverton",
                homeTeamLogoUrl = homeTeamLogoUrl,
                awayTeamLogoUrl = awayTeamLogoUrl,
                isPinned = false,
                displayType = MatchDisplayType.IS_RUNNING,
                scoreboard = Scoreboard(
                    scores = listOf(
                        Scoreboard.Score(
                            home = "4",
                            away = "6",
                            homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                            awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                        ),
                        Scoreboard.Score(
                            home = "2",
                            away = "2",
                            homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                            awayScoreColor = Scoreboard.Score.ScoreColor.WHITE
                        ),
                        Scoreboard.Separator,
                        Scoreboard.Score(
                            home = "40",
                            away = "A",
                            homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                            awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                            homeFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                            awayFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD
                        )
                    ),
                    service = Scoreboard.Service.HOME
                ),
                showOdds = false,
                showTime = true,
                showScore = true,
                includeLeagueInfo = includeLeagueInfo
            )
        }
    )
}
