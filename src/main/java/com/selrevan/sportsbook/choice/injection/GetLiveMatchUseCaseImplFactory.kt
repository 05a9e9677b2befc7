/*
 * Supplies a factory lambda for Koin that wraps the relevant-live-matches operation, taken from
 * the scope, in the live-match use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetLiveMatchUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is discarded, so nothing passed at injection reaches the use case.
 */
@Suppress("FunctionName")
internal fun GetLiveMatchUseCaseImplFactory(): (Scope, ParametersHolder) -> GetLiveMatchUseCaseImpl =
    { scope, _ ->
        val relevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation = scope.get()
        GetLiveMatchUseCaseImpl(relevantLiveMatchesOperation)
    }
