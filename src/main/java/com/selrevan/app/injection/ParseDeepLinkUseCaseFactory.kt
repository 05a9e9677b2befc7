/*
 * Builds ParseDeepLinkUseCaseImpl from the scope's DeepLinksFactory and
 * GetUrlUnderRedirectDeepLinkOperation. The operation is requested by that type, so whichever
 * definition is bound to it gets used.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.GetUrlUnderRedirectDeepLinkOperation
import com.selrevan.app.domain.usecase.ParseDeepLinkUseCaseImpl
import com.selrevan.core.domain.tools.deeplink.DeepLinksFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParseDeepLinkUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // DeepLinksFactory is resolved first because arguments are evaluated in written order;
        // either lookup failing aborts construction.
        return ParseDeepLinkUseCaseImpl(
            deepLinksFactory = scope.get<DeepLinksFactory>(),
            getUrlUnderRedirectDeepLinkOperation = scope.get<GetUrlUnderRedirectDeepLinkOperation>(),
        )
    }
}
