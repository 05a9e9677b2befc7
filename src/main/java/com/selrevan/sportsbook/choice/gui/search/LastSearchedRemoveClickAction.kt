/*
 * Binds one history query to removeSearchHistoryItem, so invoking it removes only that entry from
 * the history.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class LastSearchedRemoveClickAction(
    private val actions: SearchScreen.Actions,
    private val query: String,
) : Function0<Unit> by { actions.removeSearchHistoryItem(query) }
