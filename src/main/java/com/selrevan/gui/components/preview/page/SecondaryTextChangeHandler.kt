/*
 * Usable as a (String) -> Unit callback that replaces secondaryText with each new string as given.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class SecondaryTextChangeHandler(
    private val secondaryText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        secondaryText.value = newValue
    }
}
