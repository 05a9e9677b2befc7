/*
 * Pairs an outcome's name with the name of its market.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class BetslipSubItem(
    val outcomeName: String,
    val marketName: String,
)
