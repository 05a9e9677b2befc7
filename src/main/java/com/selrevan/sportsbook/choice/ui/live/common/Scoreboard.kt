/*
 * Builds a display model of a live match score from a GameScore: an ordered list of score parts
 * and separators, the side on service, and soccer cards. toScoreboard is the entry point. It adds
 * per-part scores where the trailing side is greyed, then the game and overall scores from
 * prepareGameAndOverallParts, drawn bold in the primary colour. When more than one part results,
 * it puts a Separator before the last one. A match that has not started gets a single "-" : "-"
 * score, and sport codes are matched as literal strings.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.MatchEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.entity.getSoccerEvents
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScore
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameScoreItem
import com.selrevan.sportsbook.choice.integration.domain.valueObject.isDoubleZero
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard.Score.ScoreColor
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard.Score.ScoreFontWeight

data class Scoreboard(
    val parts: List<Part>,
    val service: Service?,
    val soccerCards: SoccerEvents? = null,
) {

    enum class Service {
        HOME,
        AWAY
    }

    /**
     * Sealed so that parts holds only Score and Separator entries, which lets a when over them be
     * exhaustive.
     */
    sealed class Part

    object Separator : Part()

    data class Score(
        val homeTeamValue: String,
        val awayTeamValue: String,
        val homeTeamColor: ScoreColor = ScoreColor.WHITE,
        val awayTeamColor: ScoreColor = ScoreColor.WHITE,
        val homeTeamFontWeight: ScoreFontWeight = ScoreFontWeight.MEDIUM,
        val awayTeamFontWeight: ScoreFontWeight = ScoreFontWeight.MEDIUM,
    ) : Part() {
        enum class ScoreColor {
            GREY,
            PRIMARY,
            WHITE
        }

        enum class ScoreFontWeight {
            NORMAL,
            MEDIUM,
            BOLD
        }
    }

    enum class SoccerCard {
        YELLOW,
        TWO_YELLOWS,
        RED
    }

    enum class WinningTeam {
        HOME,
        AWAY,
        TIE,
    }

    companion object {

        /**
         * Compares the two values as integers. If either side is not a whole number, the result is
         * TIE, so partScore leaves both sides white. For example, "3" against "1" gives HOME, and
         * "A" against "1" gives TIE.
         */
        fun GameScoreItem.getWinningTeam() =
            if (homeTeamValue.toIntOrNull() != null && awayTeamValue.toIntOrNull() != null)
                when {
                    homeTeamValue.toInt() > awayTeamValue.toInt() -> WinningTeam.HOME
                    homeTeamValue.toInt() < awayTeamValue.toInt() -> WinningTeam.AWAY
                    else -> WinningTeam.TIE
                }
            else WinningTeam.TIE

        /**
         * A tie counts as winning for both sides, so neither score is greyed when nobody leads.
         */
        private fun isWinningOrTie(winningTeam: WinningTeam, compareTo: WinningTeam) =
            winningTeam == compareTo || winningTeam == WinningTeam.TIE

        /**
         * Only the codes 1 and 2 name a server; any other number yields null, so no service is
         * shown.
         */
        fun Int.parseService(): Service? = when (this) {
            1 -> Service.HOME
            2 -> Service.AWAY
            else -> null
        }

        fun GameScore.toScoreboard(
            matchDisplayType: Match.MatchDisplayType,
            sportCode: String?,
            gameOnService: Int?,
            matchEvents: List<MatchEvent>
        ): Scoreboard {
            val scoreboardParts = mutableListOf<Part>()
            if (matchDisplayType == Match.MatchDisplayType.NOT_STARTED) {
                scoreboardParts.add(Score("-", "-"))
            } else {
                // False for the listed sport codes, whose per-part scores are left out; a null
                // sport code keeps them.
                val showSituationOfPartScores = showSituationOfPartScores(sportCode)
                val finished = matchDisplayType == Match.MatchDisplayType.ENDED
                val isTennis = sportCode == "tenis" || sportCode == "virtual_tenis"
                val isSportWithoutScore = Sport.isLiveSportWithoutScore(sportCode)
                val isSportWithSets = Sport.isSportWithSets(sportCode)

                if (parts != null && showSituationOfPartScores) {
                    parts!!.forEachIndexed { index, part ->
                        when {
                            // From the third part on, 0:0 parts of a finished match are skipped
                            index > 1 -> {
                                // For example, a finished match with parts 2:1, 1:1 and 0:0 keeps
                                // the first two and drops the third. While the match is still
                                // running, all three are kept. The first two parts are always
                                // kept.
                                if (parts!!.size <= 1 || !finished || !part.isDoubleZero()) {
                                    scoreboardParts.add(partScore(part.homeTeamValue, part.awayTeamValue, part.getWinningTeam()))
                                }
                            }
                            else -> scoreboardParts.add(partScore(part.homeTeamValue, part.awayTeamValue, part.getWinningTeam()))
                        }
                    }
                }

                // Appended after the part scores so that the game or overall score ends up last in
                // the list.
                scoreboardParts.addAll(prepareGameAndOverallParts(game, overall, isSportWithoutScore, isSportWithSets, isTennis))

                // Guarantees at least one score, even for a sport without a score or when no score
                // data arrived.
                if (scoreboardParts.isEmpty()) scoreboardParts.add(Score("-", "-"))
                if (scoreboardParts.size > 1) {
                    // Inserting at size - 1 puts the separator before the final element: [2:1,
                    // 1:3, 1:1] becomes [2:1, 1:3, Separator, 1:1]. For non-tennis set sports the
                    // final element is the overall score, so the game score stays on the left of
                    // the separator.
                    scoreboardParts.add(scoreboardParts.size - 1, Separator)
                }
            }
            // Cards are filled in only for the "pilka_nozna" code; every other sport gets null.
            return Scoreboard(
                parts = scoreboardParts.toList(),
                service = gameOnService?.parseService(),
                soccerCards = if (sportCode == "pilka_nozna") matchEvents.getSoccerEvents() else null
            )
        }

        private fun showSituationOfPartScores(sportCode: String?): Boolean = sportCode
            ?.let { it !in listOf("snooker", "futsal", "pilka_nozna", "rugby", "futbol_amerykanski") }
            ?: true

        /**
         * Returns an empty list for sports without a score. For a set sport with a game score,
         * tennis shows only the game in primary style. Other set sports show the game as a part
         * score, followed by the overall in primary style when one exists. In every other case,
         * including a set sport with a null game, only the overall is shown.
         */
        private fun prepareGameAndOverallParts(
            game: GameScoreItem?,
            overall: GameScoreItem?,
            isSportWithoutScore: Boolean,
            isSportWithSet: Boolean,
            isTennis: Boolean,
        ): List<Part> {
            val parts = mutableListOf<Part>()
            if (!isSportWithoutScore) {
                when {
                    isSportWithSet && game != null -> {
                        if (isTennis) parts.add(primaryScore(game.homeTeamValue, game.awayTeamValue))
                        else {
                            parts.add(partScore(game.homeTeamValue, game.awayTeamValue, game.getWinningTeam()))
                            overall?.apply { parts.add(primaryScore(homeTeamValue, awayTeamValue)) }
                        }
                    }
                    overall != null -> parts.add(primaryScore(overall.homeTeamValue, overall.awayTeamValue))
                }
            }
            return parts.toList()
        }

        /**
         * Greys the trailing side, as chosen by isWinningOrTie; both sides keep medium weight.
         */
        private fun partScore(homeTeamValue: String, awayTeamValue: String, winningTeam: WinningTeam) =
            Score(
                homeTeamValue = homeTeamValue,
                awayTeamValue = awayTeamValue,
                homeTeamColor = if (isWinningOrTie(winningTeam, WinningTeam.HOME)) ScoreColor.WHITE else ScoreColor.GREY,
                awayTeamColor = if (isWinningOrTie(winningTeam, WinningTeam.AWAY)) ScoreColor.WHITE else ScoreColor.GREY,
                homeTeamFontWeight = ScoreFontWeight.MEDIUM,
                awayTeamFontWeight = ScoreFontWeight.MEDIUM
            )

        /**
         * Both sides are drawn primary and bold whoever leads, marking the headline score.
         */
        private fun primaryScore(homeTeamValue: String, awayTeamValue: String) =
            Score(
                homeTeamValue = homeTeamValue,
                awayTeamValue = awayTeamValue,
                homeTeamColor = ScoreColor.PRIMARY,
                awayTeamColor = ScoreColor.PRIMARY,
                homeTeamFontWeight = ScoreFontWeight.BOLD,
                awayTeamFontWeight = ScoreFontWeight.BOLD
            )
    }
}
