/*
 * Gives an item's end text, or an empty string when it is null.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

private object SelectorItemEndText : (SelectorItem) -> String {
    override fun invoke(item: SelectorItem) = item.endText.orEmpty()
}
