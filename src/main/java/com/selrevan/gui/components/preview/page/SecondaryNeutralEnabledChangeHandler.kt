/*
 * Usable as a (Boolean) -> Unit callback: every call stores its argument, unchanged, into
 * secondaryNeutralEnabled.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class SecondaryNeutralEnabledChangeHandler(
    private val secondaryNeutralEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        secondaryNeutralEnabled.value = value
    }
}
