/*
 * Builds a RegistrationApiConfig for Koin from four scope-resolved collaborators: the links
 * provider, the platform info, the UUID source and the app id store. A new config is made on each
 * call.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RegistrationApiConfig
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegistrationApiConfigFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any{
        val linksProvider: LinksProvider = scope.get()
        val platformInfo: PlatformInfo = scope.get()
        // UUID here is the core.domain.tools type, not java.util.UUID, so Koin looks up that
        // project type.
        val uuid: UUID = scope.get()
        val appIdStore: AppIdStore = scope.get()
        // The constructor takes these four values by position, in this order.
        return RegistrationApiConfig(linksProvider, platformInfo, uuid, appIdStore)
    }
}
