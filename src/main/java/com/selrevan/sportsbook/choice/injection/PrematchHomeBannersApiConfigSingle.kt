/*
 * Builds the HomeBannersApiConfig from link, session and login-check dependencies in the Koin
 * scope, with no platform, app-id or UUID inputs.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.sportsbook.choice.infrastructure.api.config.home.HomeBannersApiConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchHomeBannersApiConfigSingle :
    Function2<Scope, ParametersHolder, HomeBannersApiConfig> {
    /**
     * SessionStore and IsUserLoggedUseCase must have definitions reachable from this scope. If one
     * is missing, Koin throws when this config is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = HomeBannersApiConfig(
        scope.get<LinksProvider>(),
        scope.get<SessionStore>(),
        scope.get<IsUserLoggedUseCase>()
    )
}
