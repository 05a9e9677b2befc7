/*
 * Supplies Koin with DeleteECouponUseCase instances that wrap the scope's DeleteECouponOperation.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteECouponUseCaseFactory :
    Function2<Scope, ParametersHolder, DeleteECouponUseCase> {

    /**
     * Resolution happens on each call; if DeleteECouponOperation has no definition in the scope,
     * creating the use case fails at that point.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteECouponUseCase =

        DeleteECouponUseCase(
            scope.get<DeleteECouponOperation>()
        )

}
