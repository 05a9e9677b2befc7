/*
 * Builds GetUrlUnderRedirectDeepLinkOperationImpl by pairing the ApiManager with the
 * RedirectApiConfig, both taken from the Koin scope; the ParametersHolder is unused.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.api.RedirectApiConfig
import com.selrevan.app.infrastructure.operation.GetUrlUnderRedirectDeepLinkOperationImpl
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetUrlUnderRedirectDeepLinkOperationFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // ApiManager is resolved before RedirectApiConfig, following argument order, so a missing
        // ApiManager is the error reported when both are absent.
        return GetUrlUnderRedirectDeepLinkOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<RedirectApiConfig>(),
        )
    }
}
