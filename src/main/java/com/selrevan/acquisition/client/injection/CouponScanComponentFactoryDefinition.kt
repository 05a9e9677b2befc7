/*
 * Koin-style definition that builds a new CouponScanComponentFactoryImpl on every invocation,
 * ignoring both the scope and the parameters it is handed.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.ui.couponscan.CouponScanComponentFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CouponScanComponentFactoryDefinition: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = CouponScanComponentFactoryImpl()
}
