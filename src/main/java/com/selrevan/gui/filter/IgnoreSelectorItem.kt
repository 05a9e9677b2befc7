/*
 * Selector-item callback that accepts an item and ignores it.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private object IgnoreSelectorItem : (SelectorItem) -> Unit {
    override fun invoke(item: SelectorItem) {}
}
