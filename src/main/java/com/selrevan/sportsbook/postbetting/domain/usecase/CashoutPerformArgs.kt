/*
 * Bundles the inputs for a cashout request; only cashoutUuid can change after construction.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

data class CashoutPerformArgs(
    val ticketNumber: String,
    val cashoutValue: String,
    val toleration: Boolean,
    var cashoutUuid: String,
    val clientId: String
)
