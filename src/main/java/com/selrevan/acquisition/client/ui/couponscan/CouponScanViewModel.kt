package com.selrevan.acquisition.client.ui.couponscan

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.SetStsCardNumberUseCase
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanEvent
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanScreen
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanViewState
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

/**
 * Keeps the coupon scan state and turns user actions into a state update, a use-case call or a
 * one-off event.
 */
class CouponScanViewModel(
    private val setCouponScanNumberUseCase: SetStsCardNumberUseCase
) : SharedViewModel<CouponScanViewState, CouponScanEvent>(), CouponScanScreen.Actions {

    override val viewState: MutableValue<CouponScanViewState> = MutableValue(CouponScanViewState.INITIAL)

    override fun onCardNumberChanged(cardNumber: String) {
        // Replaces the state with a copy whose first constructor property is the new text; the
        // other properties are kept.
        viewState.value = viewState.value.copy(cardNumber)
    }

    override fun onSubmitCardNumber() {
        // Sends the card number currently in the state to the use case, and any failure goes to
        // the error handler, which logs it.
        execute(setCouponScanNumberUseCase, viewState.value.cardNumber) {
            onError(Logger::e)
        }
    }

    override fun onScanCard() {
        // Only emits an event; the scanning is left to whoever collects the events.
        sendEvent(CouponScanEvent.OnScanCardEvent)
    }

}
