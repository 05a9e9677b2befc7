/*
 * Koin definition for SilentReloginUseCaseImpl. It wires a session login operation, the named
 * session token store, and the operations that load a stored email and password.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.LoadEmailOperation
import com.selrevan.acquisition.client.domain.operation.LoadPassOperation
import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.domain.usecase.SilentReloginUseCaseImpl
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SilentReloginUseCaseDefinition : Function2<Scope, ParametersHolder, SilentReloginUseCaseImpl> {
    /**
     * The SessionLoginOperation is passed as clientLoginOperation. The store is fetched as a
     * TokenStore under the name KmpSessionStore, the same qualifier the set-session definition
     * uses, while the two load operations are resolved by type.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = SilentReloginUseCaseImpl(
        clientLoginOperation = scope.get<SessionLoginOperation>(),
        kmpSessionStore = scope.get<TokenStore>(named("KmpSessionStore")),
        loadEmailOperation = scope.get<LoadEmailOperation>(),
        loadPassOperation = scope.get<LoadPassOperation>(),
    )
}
