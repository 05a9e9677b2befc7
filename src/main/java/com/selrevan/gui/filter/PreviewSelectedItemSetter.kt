/*
 * Selection callback that stores the picked item in a shared MutableState, so Compose readers of
 * that state recompose.
 */
package com.selrevan.gui.filter

import androidx.compose.runtime.MutableState
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private class PreviewSelectedItemSetter(private val selectedItemDelegate: MutableState<SelectorItem?>) :
    (SelectorItem) -> Unit {

    override fun invoke(item: SelectorItem) {
        selectedItemDelegate.value = item
    }
}
