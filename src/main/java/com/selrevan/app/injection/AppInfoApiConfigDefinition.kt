/*
 * Creates a fresh AppInfoApiConfig with no dependencies. Neither the scope nor the parameters
 * holder is used.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppInfoApiConfigDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return AppInfoApiConfig()
    }
}
