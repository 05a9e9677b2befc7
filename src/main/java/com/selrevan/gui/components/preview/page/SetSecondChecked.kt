/*
 * Sets the wrapped boolean Compose state to true each time this callback is invoked.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class SetSecondChecked(
    private val checked: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        checked.value = true
    }
}
