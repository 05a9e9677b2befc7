/*
 * Writes a switch's new checked value into shared state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

private class SwitchPageEnabledSetter(
    private val enabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * As a (Boolean) -> Unit it can be passed directly as a change callback.
     */
    override fun invoke(checked: Boolean) {
        this.enabled.value = checked
    }
}
