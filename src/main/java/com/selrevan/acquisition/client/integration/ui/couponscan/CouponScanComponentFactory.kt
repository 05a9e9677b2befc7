/*
 * Builds a coupon scan screen inside a Decompose component context and sends its events to output.
 */
package com.selrevan.acquisition.client.integration.ui.couponscan

import com.arkivanov.decompose.ComponentContext

interface CouponScanComponentFactory {
    fun create(
            componentContext: ComponentContext,
            output: (CouponScanEvent) -> Unit
    ): CouponScanScreen
}
