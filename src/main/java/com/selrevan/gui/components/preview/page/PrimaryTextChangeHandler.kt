/*
 * Usable as a (String) -> Unit callback that replaces primaryText with each new string, including
 * empty strings.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

class PrimaryTextChangeHandler(
    private val primaryText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        primaryText.value = newValue
    }
}
