/*
 * Returns the selection held in a shared MutableState; reading it during composition subscribes
 * the caller to later writes.
 */
package com.selrevan.gui.filter

import androidx.compose.runtime.MutableState
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private class PreviewSelectedItemState(private val selectedItemDelegate: MutableState<SelectorItem?>) :
    () -> SelectorItem? {

    override fun invoke(): SelectorItem? = selectedItemDelegate.value
}
