/*
 * Preview implementation that shows a given state, emits no events and ignores every action.
 */
package com.selrevan.acquisition.client.integration.ui.couponscan

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class CouponScanScreenPreview(uiState: CouponScanViewState) : CouponScanScreen {

    /**
     * Seeded with the passed state; nothing here changes it afterwards.
     */
    override val viewState: Value<CouponScanViewState> = MutableValue(uiState)

    override val events: Flow<CouponScanEvent> = emptyFlow()

    /**
     * Every action is a no-op, so input leaves the shown state unchanged.
     */
    override val actions: CouponScanScreen.Actions = object : CouponScanScreen.Actions {
        override fun onCardNumberChanged(cardNumber: String) {}
        override fun onSubmitCardNumber() {}
        override fun onScanCard() {}
    }
}
