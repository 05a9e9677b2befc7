/*
 * Adapts onTabSelect of the screen actions to a function taking a virtual sport tab, usable as the
 * tab selection callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState

internal class TabSelectAction(private val actions: VirtualSportScreen.Actions) :
    (VirtualSportViewState.VirtualSportTab) -> Unit {

    override fun invoke(tab: VirtualSportViewState.VirtualSportTab) = actions.onTabSelect(tab)
}
