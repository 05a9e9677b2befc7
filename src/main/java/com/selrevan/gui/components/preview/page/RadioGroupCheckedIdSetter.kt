/*
 * Function object that writes each Long it is called with into the given state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class RadioGroupCheckedIdSetter(private val checkedId: MutableState<Long>): (Long) -> Unit {
    override fun invoke(id: Long) {
        checkedId.value = id
    }
}
