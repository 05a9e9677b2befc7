/*
 * Module-internal factory that gives a new ObservePrivateMessageCountUseCaseImpl the
 * ObservePrivateMessageCountOperation resolved from the Koin scope, matching the (Scope,
 * ParametersHolder) shape Koin expects of a definition.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ObservePrivateMessageCountOperation
import com.selrevan.acquisition.client.domain.usecase.ObservePrivateMessageCountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ObservePrivateMessageCountUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    ObservePrivateMessageCountUseCaseImpl(
        it.get<ObservePrivateMessageCountOperation>(),
    )
}
