/*
 * Pairs the currently selected SelectorItem, which may be null, with the list of items offered for
 * selection.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

data class SelectorDefinition(
    val selected: SelectorItem?,
    val available: List<SelectorItem>
)
