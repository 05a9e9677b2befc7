/*
 * Koin definition for ObserveTickerUseCaseImpl. It combines the ticker observation operation with
 * two token stores and the platform info, all from the resolving scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ObserveTickerOperation
import com.selrevan.acquisition.client.domain.usecase.ObserveTickerUseCaseImpl
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.tools.PlatformInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ObserveTickerUseCaseDefinition : Function2<Scope, ParametersHolder, ObserveTickerUseCaseImpl> {
    /**
     * Two stores are chosen by qualifier: a KmpSessionStore bound under the name KmpSessionStore,
     * and a TokenStore bound under the name OldTokenStore. The ticker operation and PlatformInfo
     * are resolved by type alone. Each named lookup throws if that name has no binding.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = ObserveTickerUseCaseImpl(
        observeTickerOperation = scope.get<ObserveTickerOperation>(),
        kmpStore = scope.get<KmpSessionStore>(named("KmpSessionStore")),
        oldTokenStore = scope.get<TokenStore>(qualifier = named(name = "OldTokenStore")),
        platformInfo = scope.get<PlatformInfo>(),
    )
}
