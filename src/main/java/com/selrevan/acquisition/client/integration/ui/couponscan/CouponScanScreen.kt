/*
 * Contract for the coupon scan screen: the UI observes viewState and collects events, and it calls
 * actions for card number edits, submission and scanning.
 */
package com.selrevan.acquisition.client.integration.ui.couponscan

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import kotlinx.coroutines.flow.Flow

interface CouponScanScreen : GeneralNavigationChild {

    val viewState: Value<CouponScanViewState>
    val events: Flow<CouponScanEvent>

    val actions: Actions

    interface Actions {
        fun onCardNumberChanged(cardNumber: String)
        fun onSubmitCardNumber()
        fun onScanCard()
    }
}

/**
 * Preview screen that starts from the empty initial state.
 */
fun CouponScanScreenPreviewDefault() =
    CouponScanScreenPreview(CouponScanViewState.INITIAL)
