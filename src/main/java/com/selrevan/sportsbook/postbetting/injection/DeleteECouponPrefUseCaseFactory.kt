/*
 * Supplies Koin with DeleteECouponPrefUseCase instances that wrap the scope's
 * DeleteECouponPrefOperation.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteECouponPrefUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteECouponPrefUseCaseFactory :
    Function2<Scope, ParametersHolder, DeleteECouponPrefUseCase> {

    /**
     * The operation is requested by its domain type, so swapping its binding in the scope changes
     * what this use case runs without touching this factory.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteECouponPrefUseCase =

        DeleteECouponPrefUseCase(
            scope.get<DeleteECouponPrefOperation>()
        )

}
