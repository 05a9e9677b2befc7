/*
 * Captures one prematch tile, so invoking this no-argument function asks SearchScreen.Actions to
 * open the statistics for that match.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class OpenMatchStatisticsAction(
    private val actions: SearchScreen.Actions,
    private val matchtile: PrematchTileViewState,
) : Function0<Unit> by { actions.openMatchStatistics(matchtile) }
