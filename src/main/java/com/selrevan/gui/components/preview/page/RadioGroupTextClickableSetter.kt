/*
 * Function object that stores each Boolean it is called with in the given state, so readers of
 * that state recompose.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class RadioGroupTextClickableSetter(private val isTextClickable: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isTextClickable.value = value
    }

}
