/*
 * Koin factory that assembles a LinksProviderImpl from four dependencies looked up in the given
 * scope. It ignores params, so nothing passed at resolution time reaches the provider.
 */
package com.selrevan.core.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.services.LinksProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LinksProviderImplFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each scope.get throws if the scope has no definition for that type, and then no provider
        // is built.
        return LinksProviderImpl(
            scope.get<ConfigurationProvider>(),
            scope.get<DataServerEnvironmentStore>(),
            scope.get<PlatformInfo>(),
            scope.get<AppIdStore>()
        )
    }
}
