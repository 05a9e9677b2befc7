/*
 * Creates a GetFinOperationsUseCase for Koin around a GetFinancialOperation pulled from the
 * requesting scope, ignoring any injection parameters.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.GetFinancialOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFinOperationsFactory : (Scope, ParametersHolder) -> GetFinOperationsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetFinOperationsUseCase {
        // Resolution happens on every invoke, so each new use case gets the operation the scope
        // currently provides.
        val financialOperation = scope.get<GetFinancialOperation>()
        return GetFinOperationsUseCase(
            financialOperation
        )
    }
}
