/*
 * Callback that writes the received tab index into the shared MutableState it wraps.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class ToggleGroupPageLongLabelTabChanged(private val selectedTabIndex: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTabIndex.value = index
    }
}
