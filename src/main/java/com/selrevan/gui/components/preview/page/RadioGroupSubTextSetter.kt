/*
 * Function object that writes each String it receives into the wrapped state, replacing the
 * previous text.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class RadioGroupSubTextSetter(private val subText: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        subText.value = newValue
    }
}
