/*
 * Supplies Koin with ObserveECouponPrefOperationImpl instances, each built over the scope's
 * ECouponIdsStore.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.operation.ObserveECouponPrefOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveECouponPrefOperationImplFactory :
    Function2<Scope, ParametersHolder, ObserveECouponPrefOperationImpl> {

    /**
     * The operation receives the store resolved from the scope; whether it is the same store the
     * other pref operations receive depends on how the store is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ObserveECouponPrefOperationImpl =

        ObserveECouponPrefOperationImpl(
            scope.get<ECouponIdsStore>()
        )

}
