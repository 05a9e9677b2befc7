package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import cz.teldedex.sts.tool.ResourceTool

/**
 * Two preview cases that differ only in service (AWAY, then HOME) and in the third argument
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
            homeTeamName = "Riverton",
            awayTeamName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(homeTeamValue = "4", awayTeamValue = "6"),
                    Scoreboard.Score(homeTeamValue = "3", awayTeamValue = "6"),
                    Scoreboard.Score(
                        homeTeamValue = "0",
                        awayTeamValue = "2",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY
                    ),
                ),
                service = Scoreboard.Service.AWAY
            ),
            backgroundRes = ResourceTool.getDetailBackground(false, "", "pilka_nozna")
        ),
        ScoreboardPreviewParams(
            homeTeamName = "Riverton",
            awayTeamName = "Lakeside",
            scoreboard = Scoreboard(
                parts = listOf(
                    Scoreboard.Score(homeTeamValue = "4", awayTeamValue = "6"),
                    Scoreboard.Score(homeTeamValue = "3", awayTeamValue = "6"),
                    Scoreboard.Score(
                        homeTeamValue = "0",
                        awayTeamValue = "2",
                        homeTeamColor = Scoreboard.Score.ScoreColor.PRIMARY,
                        awayTeamColor = Scoreboard.Score.ScoreColor.PRIMARY
                    ),
                ),
                service = Scoreboard.Service.HOME
            ),
            backgroundRes = ResourceTool.getDetailBackground(false, "", "tenis")

        )
    )
}
