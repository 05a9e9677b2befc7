/*
 * Gives every sorting row a null content type, the lazy-list default.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData

internal val BetslipBodySortingsContentType: (BetslipSortingData) -> Any? = { null }
