/*
 * Suspends while the stats bottom sheet animates to shown, so callers must run it inside a
 * coroutine.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showStatsSheet(statsBottomSheetState: ModalBottomSheetState) = statsBottomSheetState.show()
