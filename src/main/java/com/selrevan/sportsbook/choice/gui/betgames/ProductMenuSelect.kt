/*
 * Switches the product menu to a filter's product: hides the sticky video, jumps the scroll to the
 * top, then reports the filter's id.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimerFilter

internal suspend fun selectProductMenuItem(
    scrollState: ScrollState,
    onProductMenuSelect: (productId: Long) -> Unit,
    filter: TimerFilter,
    shouldShowStickyVideo: MutableState<Boolean>,
) {
    shouldShowStickyVideo.value = false
    scrollState.scrollTo(0)
    // Runs only after the suspending scroll has finished.
    onProductMenuSelect(filter.id)
}
