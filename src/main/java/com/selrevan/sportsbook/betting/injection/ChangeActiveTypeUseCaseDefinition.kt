/*
 * Koin definition for ChangeActiveTypeUseCase, whose one dependency is the BetslipCache resolved
 * from the calling scope; the ParametersHolder is never read.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.ChangeActiveTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChangeActiveTypeUseCaseDefinition : (Scope, ParametersHolder) -> ChangeActiveTypeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeActiveTypeUseCase {
        return ChangeActiveTypeUseCase(
            scope.get(BetslipCache::class)
        )
    }
}
