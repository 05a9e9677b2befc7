/*
 * Holds a balance as a Double and whether deposit is used.
 */
package com.selrevan.sportsbook.betting.domain.entity

data class User(
    val balance: Double,
    val usesDeposit: Boolean
)
