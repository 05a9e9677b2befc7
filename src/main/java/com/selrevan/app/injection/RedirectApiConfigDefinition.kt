/*
 * Builds a RedirectApiConfig from the LinksProvider that Koin resolves in the given scope. If no
 * LinksProvider is registered, resolution fails with a Koin exception.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.api.RedirectApiConfig
import com.selrevan.core.domain.services.LinksProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RedirectApiConfigDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val linksProvider: LinksProvider = scope.get()
        return RedirectApiConfig(linksProvider = linksProvider)
    }
}
