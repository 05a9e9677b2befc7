/*
 * Returns null for every group, matching the lazy-list default of no declared content type.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup

@Suppress("SpellCheckingInspection")
internal val BetslipBodyGroupsContentType: (BetslipCombinationGroup) -> Any? = { null }
