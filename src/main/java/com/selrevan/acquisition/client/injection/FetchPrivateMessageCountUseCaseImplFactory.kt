/*
 * Wires FetchPrivateMessageCountUseCaseImpl to its four collaborators, each resolved by type from
 * the Koin scope: the client info cache and the fetch-count, observe-login-status and set-count
 * operations.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.FetchPrivateMessageCountOperation
import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.domain.usecase.FetchPrivateMessageCountUseCaseImpl
import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so the order of the get calls must match the constructor's parameter
 * order.
 */
val FetchPrivateMessageCountUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    FetchPrivateMessageCountUseCaseImpl(
        it.get<ClientInfoCache>(),
        it.get<FetchPrivateMessageCountOperation>(),
        it.get<ObserveLoginStatusOperation>(),
        it.get<SetPrivateMessageCountOperation>(),
    )
}
