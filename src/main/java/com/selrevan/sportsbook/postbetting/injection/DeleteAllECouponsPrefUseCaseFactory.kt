/*
 * Supplies Koin with DeleteAllECouponsPrefUseCase instances that wrap the scope's
 * DeleteAllECouponPrefOperation.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsPrefUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAllECouponsPrefUseCaseFactory :
    Function2<Scope, ParametersHolder, DeleteAllECouponsPrefUseCase> {

    /**
     * The operation is requested by its domain type, so the use case gets whatever definition the
     * scope binds to that type, not a specific implementation class.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteAllECouponsPrefUseCase =

        DeleteAllECouponsPrefUseCase(
            scope.get<DeleteAllECouponPrefOperation>()
        )

}
