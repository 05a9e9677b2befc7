/*
 * Resets the wrapped boolean Compose state to false each time this callback is invoked.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class ClearFirstChecked(
    private val checked: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        checked.value = false
    }
}
