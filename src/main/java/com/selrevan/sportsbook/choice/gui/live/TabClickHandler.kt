/*
 * Forwards a clicked tab to the screen's tab click action, which gives the tab row a plain
 * function callback.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState

private class TabClickHandler(private val actions: LiveDetailScreen.Actions) : (LiveDetailViewState.Companion.Tab) -> Unit {
    override fun invoke(tab: LiveDetailViewState.Companion.Tab) {
        actions.onTabClick(tab)
    }
}
