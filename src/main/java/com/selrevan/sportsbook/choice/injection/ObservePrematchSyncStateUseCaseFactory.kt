/*
 * Wires the prematch sync state use case for Koin, handing it the
 * ObservePrematchSyncStateOperation resolved from the scope each time the definition is created.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.ObservePrematchSyncStateOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.ObservePrematchSyncStateUseCaseFactory(it: ParametersHolder) =
    ObservePrematchSyncStateUseCase(get<ObservePrematchSyncStateOperation>())
