/*
 * One combination row, with its title, odds and win as strings.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class CouponCombiCombinationItem(
    val title: String,
    val odds: String,
    val win: String
)
