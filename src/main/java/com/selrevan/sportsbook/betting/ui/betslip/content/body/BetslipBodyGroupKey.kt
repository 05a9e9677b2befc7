/*
 * Supplies each combination group's own key as its stable lazy-list item key.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup

@Suppress("SpellCheckingInspection")
internal val BetslipBodyGroupKey: (BetslipCombinationGroup) -> Any =
    { item -> item.key }
