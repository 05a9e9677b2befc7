/*
 * Usable as a (String) -> Unit callback that overwrites tertiaryText with each new string as
 * given.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class TertiaryTextChangeHandler(
    private val tertiaryText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        tertiaryText.value = newValue
    }
}
