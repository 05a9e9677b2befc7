/*
 * Supplies a fixed item list, returning the same list instance on every call.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private class PreviewSelectorItems(
    private val selectorItems: List<SelectorItem>,
) : () -> List<SelectorItem> {

    override fun invoke(): List<SelectorItem> = selectorItems
}
