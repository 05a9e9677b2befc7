/*
 * Usable as a (String) -> Unit callback: each call overwrites secondaryNeutralText with the given
 * string as is.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class SecondaryNeutralTextChangeHandler(
    private val secondaryNeutralText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        secondaryNeutralText.value = newValue
    }
}
