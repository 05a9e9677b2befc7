/*
 * Animates the list to its first item, and does nothing when no list state is set.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToTopIfPresent(scrollState: State<LazyListState?>) {
    scrollState.value?.animateScrollToItem(0)
}
