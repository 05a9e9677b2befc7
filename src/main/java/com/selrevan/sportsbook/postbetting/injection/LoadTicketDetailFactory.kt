/*
 * Builds a LoadTicketDetailUseCase for Koin from a LoadTicketDetailOperation resolved out of the
 * requesting scope, with the params holder left unused.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.LoadTicketDetailOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.LoadTicketDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadTicketDetailFactory : (Scope, ParametersHolder) -> LoadTicketDetailUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LoadTicketDetailUseCase {
        // Resolved on each invoke, so every new use case receives the operation bound in the
        // current scope.
        val loadTicketDetailOperation = scope.get<LoadTicketDetailOperation>()
        return LoadTicketDetailUseCase(
            loadTicketDetailOperation
        )
    }
}
