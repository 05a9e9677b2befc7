/*
 * Koin definition that gives SetSessionUseCaseImpl its session store.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.SetSessionUseCaseImpl
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SetSessionUseCaseDefinition : Function2<Scope, ParametersHolder, SetSessionUseCaseImpl> {
    /**
     * The store is requested as a TokenStore under the qualifier KmpSessionStore, so the use case
     * sees only the TokenStore type of whatever is bound to that name.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = SetSessionUseCaseImpl(
        sessionStore = scope.get<TokenStore>(qualifier = named(name = "KmpSessionStore")),
    )
}
