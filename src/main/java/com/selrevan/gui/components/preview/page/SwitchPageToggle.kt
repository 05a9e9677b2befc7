/*
 * Flips a shared boolean state each time it is invoked.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

private class SwitchPageToggle(
    private val checked: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Reads then writes the same state, so two calls restore the original value.
     */
    override fun invoke() {
        checked.value = !checked.value
    }
}
