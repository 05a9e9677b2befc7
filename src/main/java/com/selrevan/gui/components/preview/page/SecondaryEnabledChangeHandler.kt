/*
 * Usable as a (Boolean) -> Unit callback: every call stores its argument directly into
 * secondaryEnabled.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class SecondaryEnabledChangeHandler(
    private val secondaryEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        secondaryEnabled.value = value
    }
}
