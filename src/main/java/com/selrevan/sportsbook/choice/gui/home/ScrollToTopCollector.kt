/*
 * Collects home events and, on a scroll-to-top event, moves the given list state to its first
 * item. Every other event is ignored.
 */
package com.selrevan.sportsbook.choice.gui.home

import androidx.compose.foundation.lazy.LazyListState
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.ui.home.HomeEvent
import com.selrevan.sportsbook.choice.ui.home.HomeViewState
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopCollector(
    private val lazyListState: LazyListState,
) : FlowCollector<Event<HomeViewState>> {

    override suspend fun emit(value: Event<HomeViewState>) {
        when (value) {
            is HomeEvent.ScrollToTop -> {
                // scrollToItem jumps without animation and suspends emit until it finishes.
                lazyListState.scrollToItem(0)
            }

            else -> Unit
        }
    }
}
