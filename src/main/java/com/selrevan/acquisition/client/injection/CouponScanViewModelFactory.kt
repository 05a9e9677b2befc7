/*
 * Builds a CouponScanViewModel for Koin, handing it the SetStsCardNumberUseCase resolved from the
 * calling scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.domain.usecase.SetStsCardNumberUseCase
import com.selrevan.acquisition.client.ui.couponscan.CouponScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CouponScanViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Parameters are ignored, and each call returns a new view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CouponScanViewModel(
        scope.get<SetStsCardNumberUseCase>()
    )
}
