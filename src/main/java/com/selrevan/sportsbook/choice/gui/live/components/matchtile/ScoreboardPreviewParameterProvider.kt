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
 * LiveScoreboardListLambda's rule, the seven-part case would yield its five set scores, dropping
 * the Separator and the current score.
 */
class ScoreboardPreviewParameterProvider : PreviewParameterProvider<ScoreboardPreviewParams> {
    override val values = sequenceOf(
        ScoreboardPreviewParams(
            homeParticipantName = "Legia II",
            awayParticipantName = "W. Kraków",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "-",
                        awayScore = "-",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = null
            )
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Reading U21",
            awayParticipantName = "Sheffield Wednesday U21 text text",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "2",
                        awayScore = "0",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = null,
                eventValues = SoccerEvents(
                    homeTeam = SoccerEvents.SoccerTeamEvents(0, 0, 1, 0),
                    awayTeam = SoccerEvents.SoccerTeamEvents(1, 1, 0, 0)
                )
            )
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Riverton",
            awayParticipantName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "7",
                        awayScore = "13",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = null
            ),
            homeParticipantImage = urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
            awayParticipantImage = urlOfDrawable(R.drawable.test_team_logo_manchester_united)
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Club de Regatas Vasco da Gama U22",
            awayParticipantName = "Basquete Cearense U22",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "25",
                        awayScore = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeScore = "25",
                        awayScore = "18",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeScore = "15",
                        awayScore = "17",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeScore = "2",
                        awayScore = "1",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = null
            )
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Vladimir Kohonihin",
            awayParticipantName = "Marat Yakubov",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "11",
                        awayScore = "9",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeScore = "11",
                        awayScore = "8",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.GREY,
                    ),
                    Scoreboard.Score(
                        homeScore = "6",
                        awayScore = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeScore = "7",
                        awayScore = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeScore = "11",
                        awayScore = "11",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeScore = "40",
                        awayScore = "30",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = Scoreboard.Service.HOME
            )
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Riverton",
            awayParticipantName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(
                        homeScore = "4",
                        awayScore = "6",
                        homeScoreColor = Scoreboard.Score.ScoreColor.GREY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Score(
                        homeScore = "2",
                        awayScore = "2",
                        homeScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                        awayScoreColor = Scoreboard.Score.ScoreColor.WHITE,
                    ),
                    Scoreboard.Separator,
                    Scoreboard.Score(
                        homeScore = "40",
                        awayScore = "A",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        homeScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                        awayScoreFontWeight = Scoreboard.Score.ScoreFontWeight.BOLD,
                    )
                ),
                serviceSide = Scoreboard.Service.HOME
            ),
            homeParticipantImage = urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
            awayParticipantImage = urlOfDrawable(R.drawable.test_team_logo_manchester_united),
        )
    )
}
