/*
 * Models a cashout's state as a closed set: Loading, or a CashoutResult wrapped as ProcessingError
 * or Success, so a when over it needs no else branch.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult

sealed interface CashoutState {

    object Loading: CashoutState

    data class ProcessingError(val cashoutResult: CashoutResult): CashoutState

    data class Success(val cashoutResult: CashoutResult): CashoutState
}
