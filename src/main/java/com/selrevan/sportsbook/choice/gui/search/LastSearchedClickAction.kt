/*
 * Binds one history query to onSearch, so invoking it runs that same search again.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.search.SearchScreen

internal class LastSearchedClickAction(
    private val actions: SearchScreen.Actions,
    private val query: String,
) : Function0<Unit> by { actions.onSearch(query) }
