/*
 * Supplies Koin with DeleteAllECouponsUseCase instances that wrap the scope's
 * DeleteAllECouponsOperation.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponsOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.DeleteAllECouponsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAllECouponsUseCaseFactory :
    Function2<Scope, ParametersHolder, DeleteAllECouponsUseCase> {

    /**
     * The dependency is looked up by its domain operation type, so which implementation the use
     * case receives depends entirely on the scope's bindings.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteAllECouponsUseCase =

        DeleteAllECouponsUseCase(
            scope.get<DeleteAllECouponsOperation>()
        )

}
