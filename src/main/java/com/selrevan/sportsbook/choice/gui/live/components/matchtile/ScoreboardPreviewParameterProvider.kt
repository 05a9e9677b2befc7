/*
 * Supplies fixed ScoreboardPreviewParams values that pair team names and a Scoreboard with
 * optional logo URLs. A Scoreboard takes an ordered list of parts. Each Score carries two string
 * values with optional colors and font weights, and Separator is used as a single value with no
 * constructor call. Cases that omit logo URLs, soccerCards, colors or font weights rely on
 * defaults declared with those types. In every set score here, the higher side is WHITE and the
 * lower GREY, and tied sets such as 11–11 and 2–2 are WHITE on both sides.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import cz.teldedex.sts.R

/**
 * Six preview cases, one preview per entry, in this order. First, a single "-" score with no
 * service side. Second, a single score plus SoccerEvents counts for both teams. Third, a single
 * score with participant images from urlOfDrawable. Fourth, three set scores, a Separator, then
 * the bold PRIMARY current score. Fifth, five set scores, a Separator and a current score with
 * HOME service. Sixth, two set scores, a Separator and a current score of "40" against "A" with
 * HOME service. Scores are strings, so placeholders and letters are passed through as given. Some
 * names are long, such as "Club de Regatas Vasco da Gama U22". In every case the last part is the
 * bold PRIMARY score. Where a Separator exists, it sits directly before that score. Under
 * LiveScoreboardScrollableParts's rule, the seven-part case would yield its five set scores, dropping
 * the Separator and the current score.
 */
class ScoreboardPreviewParameterProvider : PreviewParameterProvider<ScoreboardPreviewParams> {
    /**
     * The element type is inferred from sequenceOf and must match the overridden values property,
     * so every entry has to be a ScoreboardPreviewParams. Arguments to sequenceOf are evaluated
     * when the provider is constructed, so the urlOfDrawable calls for cases three and six run
     * then. Traced through LiveScoreboardScrollableParts, the four-part sixth case yields its two
     * set scores and the five-part fourth case yields its three. Each one-part case clamps to
     * index zero and yields an empty list. The SoccerEvents counts are four positional integers
     * per team: 0, 0, 1, 0 for home and 1, 1, 0, 0 for away.
     */
    override val values = sequenceOf(
        ScoreboardPreviewParams(
            homeTeamName = "Legia II",
            awayTeamName = "W. Kraków",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "-",
                        awayTeamValue = "-",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = null
            )
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Reading U21",
            awayTeamName = "Sheffield Wednesday U21 text text",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "0",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = null,
                soccerCards = SoccerEvents(
                    homeTeamEvents = SoccerEvents.SoccerTeamEvents(0, 0, 1, 0),
                    awayTeamEvents = SoccerEvents.SoccerTeamEvents(1, 1, 0, 0)
                )
            )
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Riverton",
            awayTeamName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "7",
                        awayTeamValue = "13",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = null
            ),
            homeTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
            awayTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_manchester_united)
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Club de Regatas Vasco da Gama U22",
            awayTeamName = "Basquete Cearense U22",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "25",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "25",
                        awayTeamValue = "18",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "15",
                        awayTeamValue = "17",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "1",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = null
            )
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Vladimir Kohonihin",
            awayTeamName = "Marat Yakubov",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "9",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "8",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "6",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "7",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "11",
                        awayTeamValue = "11",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeTeamValue = "40",
                        awayTeamValue = "30",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = Scoreboard.Service.HOME
            )
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Riverton",
            awayTeamName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeTeamValue = "4",
                        awayTeamValue = "6",
                        homeTeamColor = Scoreboard.Score.ScoreColor.GREY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeTeamValue = "2",
                        awayTeamValue = "2",
                        homeTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayTeamColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeTeamValue = "40",
                        awayTeamValue = "A",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayTeamFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                service = Scoreboard.Service.HOME
            ),
            homeTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
            awayTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_manchester_united),
        )
    )
}
