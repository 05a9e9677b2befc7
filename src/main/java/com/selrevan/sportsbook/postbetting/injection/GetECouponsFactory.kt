/*
 * Declared as a singleton object, so the module registers this one instance directly, while each
 * invoke still builds a fresh GetECouponsUseCase from two scope-resolved operations.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsOperation
import com.selrevan.sportsbook.postbetting.domain.operation.ObserveECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.GetECouponsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetECouponsFactory : (Scope, ParametersHolder) -> GetECouponsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GetECouponsUseCase {
        // Both operations are resolved before construction, one for loading e-coupons and one for
        // observing their preference, and params is ignored.
        val getECouponsOperation = scope.get<GetECouponsOperation>()
        val observeECouponPrefOperation = scope.get<ObserveECouponPrefOperation>()
        return GetECouponsUseCase(
            getECouponsOperation,
            observeECouponPrefOperation,
        )
    }
}
