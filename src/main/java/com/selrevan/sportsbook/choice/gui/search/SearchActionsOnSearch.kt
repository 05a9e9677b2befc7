/*
 * Turns the screen actions into a String callback that passes each search text on to onSearch.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class SearchActionsOnSearch(
    private val actions: SearchScreen.Actions
) : (String) -> Unit {

    override fun invoke(text: String) {
        actions.onSearch(text)
    }
}
