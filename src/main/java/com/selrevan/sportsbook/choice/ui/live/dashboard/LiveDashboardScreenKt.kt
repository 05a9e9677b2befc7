@file:JvmName("LiveDashboardScreenKt")

package com.selrevan.sportsbook.choice.ui.live.dashboard

//region preview

internal fun LiveDashboardScreenPreviewDefault(): LiveDashboardScreenPreview {
    // Uses the default view state, with no-op actions and no events.
    return LiveDashboardScreenPreview(LiveDashboardViewState())
}
//endregion
