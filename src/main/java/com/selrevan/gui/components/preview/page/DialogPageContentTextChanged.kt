/*
 * Callback that writes each new content text into the shared state, so every reader recomposes
 * with it.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class DialogPageContentTextChanged(
        private val content: MutableState<String>,
):Function1<String, Unit> {
    override fun invoke(new: String) {
        content.value = new
    }
}
