/*
 * Contract for the cashout bottom sheet: observable state, one-off events, and actions whose
 * default implementations do nothing unless overridden.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

interface CashoutScreen : BottomSheetChild {
    val viewState: Value<CashoutViewState>
    val events: Flow<CashoutEvent>
    val actions: Actions

    interface Actions {
        fun onCashoutPerform(acceptChanges: Boolean) {}
        fun onRedirectToMyBets() {}
    }
}
