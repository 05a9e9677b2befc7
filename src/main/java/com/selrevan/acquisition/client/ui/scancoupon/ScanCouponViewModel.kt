package com.selrevan.acquisition.client.ui.scancoupon

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel

class ScanCouponViewModel : SharedViewModel<ScanCouponViewState, ScanCouponEvent>() {

    override val viewState: MutableValue<ScanCouponViewState> = MutableValue(ScanCouponViewState)

    private var detected = false

    /**
     * Only the first readable code is reported; the analyzer keeps delivering frames until the
     * screen is closed.
     */
    fun onQrCodeDetected(data: String?) {
        if (data.isNullOrBlank() || detected) return
        detected = true
        sendEvent(ScanCouponEvent.QrCodeDetected(data))
    }

    fun onPermissionDeclined() {
        sendEvent(ScanCouponEvent.PermissionDeclined)
    }
}
