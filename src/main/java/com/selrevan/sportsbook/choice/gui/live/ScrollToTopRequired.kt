/*
 * Animates the list to its first item; the cast throws if no list state is set.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private suspend fun scrollToTopRequired(scrollState: State<LazyListState?>) {
    (scrollState.value as LazyListState).animateScrollToItem(0)
}
