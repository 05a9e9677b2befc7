/*
 * Gives an item's start text as a StringDesc, passing it through unchanged.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import dev.icerock.moko.resources.desc.StringDesc

private object SelectorItemStartText : (SelectorItem) -> StringDesc {
    override fun invoke(item: SelectorItem) = item.startText
}
