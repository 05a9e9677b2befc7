package com.selrevan.acquisition.client.ui.couponscan

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanEvent
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanScreen

internal class CouponScanComponentFactoryImpl : CouponScanComponentFactory {
    /**
     * Each call creates a new component, but components sharing an instance keeper share one view
     * model.
     */
    override fun create(componentContext: ComponentContext, output: (CouponScanEvent) -> Unit): CouponScanScreen {
        return CouponScanComponent(componentContext, output)
    }
}
