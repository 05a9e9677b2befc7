/*
 * Koin definition that builds SessionLoginOperationImpl from six dependencies in the calling
 * scope: the ApiManager, the login config, the keep-alive config, the platform info, the app id
 * store and the session store.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionKeepAliveConfig
import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionLoginConfig
import com.selrevan.acquisition.client.infrastructure.operation.SessionLoginOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionLoginOperationDefinition : Function2<Scope, ParametersHolder, SessionLoginOperationImpl> {
    /**
     * Unlike the use-case definitions that request KmpSessionStore by name, this one asks for it
     * by type alone, so it resolves the unqualified binding. The KmpSessionLoginConfig is passed
     * as the clientLoginConfig argument, and every other dependency is also looked up without a
     * qualifier.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SessionLoginOperationImpl =
        SessionLoginOperationImpl(
            apiManager = scope.get<ApiManager>(),
            clientLoginConfig = scope.get<KmpSessionLoginConfig>(),
            kmpSessionKeepAliveConfig = scope.get<KmpSessionKeepAliveConfig>(),
            platformInfo = scope.get<PlatformInfo>(),
            appIdStore = scope.get<AppIdStore>(),
            kmpSessionStore = scope.get<KmpSessionStore>(),
        )
}
