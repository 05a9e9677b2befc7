/*
 * Callback that stores each new centered-title flag into the shared Compose state it was built
 * with.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageCenteredTitleChanged(
        private val centeredTitle: MutableState<Boolean>,
        private val titleWithCloseAction: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(new: Boolean) {
        centeredTitle.value = new
        // Turning centering on clears the close-action flag, while turning it off leaves that flag
        // unchanged.
        if (new) {
            titleWithCloseAction.value = false
        }
    }
}
