/*
 * Keys each mistake row by its own key and ignores the position index argument.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes

internal val BetslipMistakesKey: (index: Int, item: BetslipMistakes) -> Any = { _, item -> item.key }
