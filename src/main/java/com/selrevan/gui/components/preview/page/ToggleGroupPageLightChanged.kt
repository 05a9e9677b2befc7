/*
 * Callback that stores the received Boolean into the wrapped light state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class ToggleGroupPageLightChanged(private val light: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        light.value = it
    }
}
