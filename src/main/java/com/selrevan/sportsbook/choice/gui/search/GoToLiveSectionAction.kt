/*
 * Adapts the go-to-live callback of SearchScreen.Actions into a plain no-argument function.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class GoToLiveSectionAction(
    private val actions: SearchScreen.Actions,
) : Function0<Unit> by { actions.onGoToLiveSection() }
