/*
 * Builds a CalculateCashoutUseCase for Koin by resolving its single operation from the requesting
 * scope; the params holder is never read.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.CalculateCashoutOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.CalculateCashoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalculateCashoutFactory : (Scope, ParametersHolder) -> CalculateCashoutUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CalculateCashoutUseCase {
        // Resolved on every invoke, so each use case wraps whatever operation the current scope
        // supplies; Koin throws if no definition is registered.
        val calculateCashoutOperation = scope.get<CalculateCashoutOperation>()
        return CalculateCashoutUseCase(
            calculateCashoutOperation
        )
    }
}
