/*
 * Opens a modal bottom sheet from a plain click callback.
 */
package com.selrevan.gui.filter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ShowSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // show() suspends during the animation, so it runs in a coroutine on the given scope.
        coroutineScope.launch { sheetState.show() }
    }
}
