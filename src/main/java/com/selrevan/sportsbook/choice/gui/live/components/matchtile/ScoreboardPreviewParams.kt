/*
 * Groups the data for one match's scoreboard preview into a single immutable value with
 * value-based equality; only the two team names and the scoreboard have no defaults.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import com.selrevan.sportsbook.choice.integration.domain.entity.SoccerEvents
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard

data class ScoreboardPreviewParams(
    val homeTeamName: String,
    val awayTeamName: String,
    val scoreboard: Scoreboard,
    val backgroundRes: Int? = null,
    val title: String = "",
    val homeTeamLogoUrl: String = "",
    val awayTeamLogoUrl: String = "",
    val soccerEvents: SoccerEvents? = null
)
