/*
 * Watches the stats sheet's visibility through a snapshot flow and calls the component's
 * onHideStats each time it becomes hidden, suspending until the calling coroutine is cancelled.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun collectStatsSheetVisibility(
    statsBottomSheetState: ModalBottomSheetState,
    component: VirtualSportComponent
) { snapshotFlow(IsStatsSheetVisible(statsBottomSheetState)).collect(StatsSheetHideCollector(component)) }
