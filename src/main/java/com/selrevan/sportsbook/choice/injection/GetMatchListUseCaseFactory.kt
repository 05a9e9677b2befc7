/*
 * Wires the match list use case for Koin by resolving the list offer operation from the scope;
 * Koin's get throws if no definition is registered for it.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.GetMatchListUseCaseFactory(it: ParametersHolder) =
    GetMatchListUseCase(get<GetListOfferOperation>())
