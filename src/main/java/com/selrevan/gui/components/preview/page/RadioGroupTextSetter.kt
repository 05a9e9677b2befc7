/*
 * Function object that writes each String it is called with into the wrapped text state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class RadioGroupTextSetter(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        text.value = newValue
    }
}
