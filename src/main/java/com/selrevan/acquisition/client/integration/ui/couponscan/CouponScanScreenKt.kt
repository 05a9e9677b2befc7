@file:JvmName("CouponScanScreenKt")

package com.selrevan.acquisition.client.integration.ui.couponscan

/**
 * Preview at INITIAL, so the card number is empty.
 */
fun CouponScanScreenPreviewDefault() =
    CouponScanScreenPreview(CouponScanViewState.INITIAL)
