/*
 * Callback that stores the side-by-side buttons flag into shared state, with no other side effect.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageSideBySideChanged(
        private val sideBySide: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(new: Boolean) {
        sideBySide.value = new
    }
}
