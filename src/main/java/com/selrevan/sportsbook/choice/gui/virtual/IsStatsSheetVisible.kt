/*
 * Exposes the stats sheet's isVisible as a no-argument Boolean function, the form snapshotFlow
 * needs in order to track that state.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class IsStatsSheetVisible(private val statsBottomSheetState: ModalBottomSheetState) : () -> Boolean {

    override fun invoke(): Boolean = statsBottomSheetState.isVisible
}
