/*
 * Callback that stores the close-action flag into shared state, mirroring the centered-title
 * callback.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageTitleWithCloseChanged(
        private val titleWithCloseAction: MutableState<Boolean>,
        private val centeredTitle: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(new: Boolean) {
        titleWithCloseAction.value = new
        // Enabling the close action clears centering, while false leaves centering as it was.
        if (new) {
            centeredTitle.value = false
        }
    }

}
