/*
 * Reacts to search events by moving the given LazyListState. Only ScrollToTop does anything, and
 * other events are ignored.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.lazy.LazyListState
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.ui.search.SearchEvent
import com.selrevan.sportsbook.choice.ui.search.SearchViewState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchContentEventCollector(
    private val lazyListState: LazyListState,
) : FlowCollector<Event<SearchViewState>> {
    override suspend fun emit(value: Event<SearchViewState>) {
        when (value) {
            is SearchEvent.ScrollToTop -> {
                // Jumps to the first item without animation, and emit suspends until the scroll is
                // applied.
                lazyListState.scrollToItem(0)
            }
        }
    }
}
