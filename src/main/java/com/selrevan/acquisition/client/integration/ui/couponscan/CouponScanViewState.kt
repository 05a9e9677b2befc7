/*
 * Coupon scan screen state holding the entered card number, which starts empty.
 */
package com.selrevan.acquisition.client.integration.ui.couponscan

import com.selrevan.core.ui.architecture.ViewState

data class CouponScanViewState(
        val cardNumber: String = ""
) : ViewState {

    companion object {
        val INITIAL = CouponScanViewState()
    }
}
