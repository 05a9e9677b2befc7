/*
 * The only event the cashout screen emits is a request to open My Bets.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import com.selrevan.core.ui.architecture.Event

sealed class CashoutEvent : Event<CashoutViewState>() {
    data object MyBetsOpen : CashoutEvent()
}
