/*
 * Groups the create, accept and reject ticket use cases into one BettingUseCases holder, and each
 * one is resolved from the Koin scope when invoke runs.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.domain.usecase.AcceptTicketStakeUseCase
import com.selrevan.sportsbook.betting.domain.usecase.BettingUseCases
import com.selrevan.sportsbook.betting.domain.usecase.CreateTicketUseCase
import com.selrevan.sportsbook.betting.domain.usecase.RejectTicketStakeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BettingUseCasesDefinition : (Scope, ParametersHolder) -> BettingUseCases {
    override fun invoke(scope: Scope, params: ParametersHolder): BettingUseCases {
        // The arguments go in create, accept, reject order and must follow the BettingUseCases
        // constructor; the trailing comma after the last one is only Kotlin syntax.
        return BettingUseCases(
            scope.get(CreateTicketUseCase::class),
            scope.get(AcceptTicketStakeUseCase::class),
            scope.get(RejectTicketStakeUseCase::class),
        )
    }
}
