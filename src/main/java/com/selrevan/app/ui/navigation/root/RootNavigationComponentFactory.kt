/*
 * Supplies the production Factory as a stateless singleton that builds RootNavigationComponentImpl
 * for each call.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.DecomposeLoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.app.integration.ui.navigation.root.RootNavigationEvent

object RootNavigationComponentFactory : RootNavigationComponent.Factory {
    /**
     * Each call creates a new RootNavigationComponentImpl and passes the context, the card and
     * coupon-scan factories and the output callback to it by name.
     */
    override fun create(
        componentContext: ComponentContext,
        decomposeLoginComponentFactory: DecomposeLoginComponentFactory,
        stsCardComponentFactory: StsCardComponentFactory,
        couponScanComponentFactory: CouponScanComponentFactory,
        output: (RootNavigationEvent) -> Unit,
    ): RootNavigationComponent = RootNavigationComponentImpl(
        componentContext = componentContext,
        stsCardComponentFactory = stsCardComponentFactory,
        couponScanComponentFactory = couponScanComponentFactory,
        output = output,
    )
}
