package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.selrevan.gui.filter.ShowTimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsEvent

import kotlinx.coroutines.flow.FlowCollector

// On ScrollToTop, resets the time filter state and scrolls the list back to the first item.
class AllSportsEventCollector<T>(
    private val listState: LazyListState,
    private val showTimeFilter: MutableState<ShowTimeFilter>,
) : FlowCollector<PrematchAllSportsEvent> {

    /**
     * Any event other than ScrollToTop is ignored.
     */
    override suspend fun emit(value: PrematchAllSportsEvent) {
        if (value is PrematchAllSportsEvent.ScrollToTop) {
            showTimeFilter.value = ShowTimeFilter()
            // animateScrollToItem suspends until the scroll ends, so emit returns only after the
            // list reaches the first item.
            listState.animateScrollToItem(index = 0)
        }
    }
}
