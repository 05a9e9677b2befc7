/*
 * Collects screen events and, for a scroll-to-top event only, starts an animated scroll of the
 * list back to its first item.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailEvent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ScrollToTopCollector<T>(
    private val scope: CoroutineScope,
    private val scrollState: State<LazyListState?>
) : FlowCollector<Event<LiveDetailViewState>> {
    override suspend fun emit(value: Event<LiveDetailViewState>) {
        // Every other event is ignored.
        if (value !is LiveDetailEvent.ScrollToTop) return

        // Launching in the given scope lets emit return at once, instead of suspending until the
        // scroll animation ends.
        scope.launch {
            scrollToTopIfPresent(scrollState)
        }
    }
}
