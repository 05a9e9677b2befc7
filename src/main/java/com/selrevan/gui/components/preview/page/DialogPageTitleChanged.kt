/*
 * Callback that stores each new dialog title string into the shared title state unchanged.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageTitleChanged(
        private val title: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(new: String) {
        title.value = new
    }
}
