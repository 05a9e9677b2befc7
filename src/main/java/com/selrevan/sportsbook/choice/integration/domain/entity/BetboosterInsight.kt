/*
 * Pairs an insight text with its list of BetboosterOppty entries.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class BetboosterInsight(val text: String, val opptys: List<BetboosterOppty>)
