/*
 * Holds match and odd ids as unparsed strings, which the consumers convert to Long.
 */
package com.selrevan.sportsbook.betting.domain.usecase

data class LiveOddDeeplinkArgs(
  val matchId: String,
  val oddId: String,
)
