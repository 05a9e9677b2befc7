/*
 * Keys each sorting row by its own key for lazy-list item identity.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData

internal val BetslipBodySortingKey: (sorting: BetslipSortingData) -> Any = { sorting -> sorting.key }
