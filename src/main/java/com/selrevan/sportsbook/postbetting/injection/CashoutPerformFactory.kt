/*
 * Assembles a CashoutPerformUseCase for Koin from five operations resolved out of the requesting
 * scope: connection, result, info, a database update step and a database perform step.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.CashoutConnectionOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutInfoOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutPerformDbOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutResultOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutUpdateDbOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutPerformUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CashoutPerformFactory : (Scope, ParametersHolder) -> CashoutPerformUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CashoutPerformUseCase {
        // Each lookup resolves on its own, and a missing definition for any of the five types
        // makes Koin throw before the use case is built.
        val connectionOperation = scope.get<CashoutConnectionOperation>()
        val resultOperation = scope.get<CashoutResultOperation>()
        val infoOperation = scope.get<CashoutInfoOperation>()
        val updateDbOperation = scope.get<CashoutUpdateDbOperation>()
        val performDbOperation = scope.get<CashoutPerformDbOperation>()
        // Only the scope feeds these arguments, because params is ignored, so callers cannot pass
        // substitute operations at injection time.
        return CashoutPerformUseCase(
            connectionOperation,
            resultOperation,
            infoOperation,
            updateDbOperation,
            performDbOperation
        )
    }
}
