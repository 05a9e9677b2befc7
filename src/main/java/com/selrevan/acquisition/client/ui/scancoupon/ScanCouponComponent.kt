/*
 * Hosts the QR coupon scan as a Decompose component whose view model comes from Koin and is held
 * by the instance keeper. Its events go out through output.
 */
package com.selrevan.acquisition.client.ui.scancoupon

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.get

/**
 * QR coupon scan, hosted by ScanCouponFragment: its events go to output.
 */
class ScanCouponComponent(
    componentContext: ComponentContext,
    override val output: (ScanCouponEvent) -> Unit,
) : ViewModelComponent<ScanCouponViewModel, ScanCouponEvent>(componentContext), AnticorruptionComponent {

    override val viewModel: ScanCouponViewModel by lazy {
        // The view model is keyed by its class, so the same instance is returned while the
        // instance keeper holds it; Koin is asked only on the first access.
        instanceKeeper.getOrCreate(ScanCouponViewModel::class) { get<ScanCouponViewModel>() }
    }
}
