/*
 * Adapts the go-to-prematch callback of SearchScreen.Actions into a plain no-argument function
 * value.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class GoToPrematchSectionAction(
    private val actions: SearchScreen.Actions,
) : Function0<Unit> by { actions.onGoToPrematchSection() }
