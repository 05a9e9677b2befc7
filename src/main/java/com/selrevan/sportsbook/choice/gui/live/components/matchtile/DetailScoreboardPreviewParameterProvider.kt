package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import cz.teldedex.sts.tool.ResourceTool

/**
 * Two preview cases that differ only in serviceSide (AWAY, then HOME) and in the third argument
 * passed to getDetailBackground. Each service side is therefore shown on a different background.
 * Both cases have three parts. Only the last part sets PRIMARY colors on both scores; the first
 * two keep the Score defaults.
 */
class DetailScoreboardPreviewParameterProvider : PreviewParameterProvider<ScoreboardPreviewParams> {
    /**
     * sequenceOf evaluates its arguments eagerly, so both getDetailBackground calls run when the
     * provider is created.
     */
    override val values: Sequence<ScoreboardPreviewParams> = sequenceOf(
        ScoreboardPreviewParams(
            homeParticipantName = "Riverton",
            awayParticipantName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(homeScore = "4", awayScore = "6"),
                    Scoreboard.Score(homeScore = "3", awayScore = "6"),
                    Scoreboard.Score(
                        homeScore = "0",
                        awayScore = "2",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY
                    ),
                ),
                serviceSide = Scoreboard.Service.AWAY
            ),
            background = ResourceTool.getDetailBackground(false, "", "pilka_nozna")
        ),
        ScoreboardPreviewParams(
            homeParticipantName = "Riverton",
            awayParticipantName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(homeScore = "4", awayScore = "6"),
                    Scoreboard.Score(homeScore = "3", awayScore = "6"),
                    Scoreboard.Score(
                        homeScore = "0",
                        awayScore = "2",
                        homeScoreColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayScoreColor = Scoreboard.Score.ScoreColor.PRIMARY
                    ),
                ),
                serviceSide = Scoreboard.Service.HOME
            ),
            background = ResourceTool.getDetailBackground(false, "", "tenis")

        )
    )
}
