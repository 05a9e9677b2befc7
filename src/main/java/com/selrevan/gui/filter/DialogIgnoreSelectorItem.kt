/*
 * Selector-item callback that accepts any item and does nothing.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private object DialogIgnoreSelectorItem : (SelectorItem) -> Unit {
    override fun invoke(item: SelectorItem) {}
}
