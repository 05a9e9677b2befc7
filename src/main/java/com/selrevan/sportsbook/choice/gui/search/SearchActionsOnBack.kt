/*
 * Turns the screen actions into a no-argument callback that calls onBack.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class SearchActionsOnBack(private val actions: SearchScreen.Actions) : () -> Unit {

    override fun invoke() {
        actions.onBack()
    }
}
