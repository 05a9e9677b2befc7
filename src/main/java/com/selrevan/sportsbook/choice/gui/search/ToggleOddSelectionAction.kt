/*
 * Captures one prematch tile and, given an odd, asks SearchScreen.Actions to toggle that odd's
 * selection for that tile.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class ToggleOddSelectionAction(
    private val actions: SearchScreen.Actions,
    private val matchtile: PrematchTileViewState,
) : Function1<Odd, Unit> by { odd -> actions.toggleOddSelection(matchtile, odd) }
