/*
 * Koin factory for ScanCouponViewModel, which takes no dependencies, so the scope and parameters
 * are both ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.ui.scancoupon.ScanCouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScanCouponViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ScanCouponViewModel()
}
