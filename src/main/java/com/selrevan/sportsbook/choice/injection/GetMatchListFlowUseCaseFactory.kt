/*
 * Creates the match list flow use case for Koin, resolving its two operation dependencies from the
 * calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchMatchesBySportOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchListFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * Arguments are positional, so the by-sport operation stays first and the all-matches operation
  * second to match the constructor.
  */
 fun Scope.GetMatchListFlowUseCaseFactory(it: ParametersHolder) =
    GetMatchListFlowUseCase(get<GetObservablePrematchMatchesBySportOperation>(),
        get<GetObservableAllPrematchMatchesOperation>())
