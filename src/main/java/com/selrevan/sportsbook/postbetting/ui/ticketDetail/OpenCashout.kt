/*
 * TicketDetailEvent carrying ticket number, cashout permission, valueBrutto text and deposit flag,
 * compared by value as a data class.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

public data class OpenCashout(
  public val ticketNumber: String,
  public val cashoutPermitted: Boolean,
  public val valueBrutto: String,
  public val isDeposit: Boolean,
) : TicketDetailEvent()
