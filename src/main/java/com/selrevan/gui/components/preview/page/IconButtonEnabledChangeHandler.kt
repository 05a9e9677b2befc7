/*
 * Usable as a (Boolean) -> Unit callback: each call writes its argument unchanged into the held
 * state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class IconButtonEnabledChangeHandler(
    private val iconButtonEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        iconButtonEnabled.value = value
    }
}
