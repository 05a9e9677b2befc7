/*
 * Shows the live calendar's loading state as a lazy list item by calling LiveCalendarLoading.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.LiveCalendarPageLoading() {
    LiveCalendarLoading()
}
