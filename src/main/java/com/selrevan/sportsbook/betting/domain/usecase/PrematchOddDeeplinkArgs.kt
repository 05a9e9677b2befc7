/*
 * Same shape as LiveOddDeeplinkArgs: match and odd ids are kept as strings and parsed later.
 */
package com.selrevan.sportsbook.betting.domain.usecase

data class PrematchOddDeeplinkArgs(
    val matchId: String,
    val oddId: String
)
