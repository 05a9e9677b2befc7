/*
 * Koin definition for InitializeSessionUseCaseImpl, which pairs a token updater with the operation
 * that checks whether a session is not yet initialized.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.IsSessionNotInitializedOperation
import com.selrevan.acquisition.client.domain.usecase.InitializeSessionUseCaseImpl
import com.selrevan.core.domain.TokenUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InitializeSessionUseCaseDefinition :
    Function2<Scope, ParametersHolder, InitializeSessionUseCaseImpl> {
    /**
     * The TokenUpdater is requested under the qualifier NewTokenUpdater, so an unqualified or
     * differently named TokenUpdater is not used here, and the lookup fails if that named binding
     * is absent.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = InitializeSessionUseCaseImpl(
        tokenUpdater = scope.get<TokenUpdater>(qualifier = named(name = "NewTokenUpdater")),
        isSessionNotInitializedOperation = scope.get<IsSessionNotInitializedOperation>(),
    )
}
