package com.selrevan.acquisition.client.ui.scancoupon

import com.selrevan.core.ui.architecture.Event

/**
 * Outcome of the QR coupon scan screen.
 */
sealed class ScanCouponEvent : Event<ScanCouponViewState>() {
    data object PermissionDeclined : ScanCouponEvent()

    data class QrCodeDetected(val data: String) : ScanCouponEvent()
}
