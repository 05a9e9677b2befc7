/*
 * Sealed set of coupon scan events, typed to the screen's view state.
 */
package com.selrevan.acquisition.client.integration.ui.couponscan

import com.selrevan.core.ui.architecture.Event

sealed class CouponScanEvent : Event<CouponScanViewState>() {
    object OnScanCardEvent : CouponScanEvent()
}
