/*
 * Builds a CustomBetApiImpl for Koin, with its platform and logger resolved by type.
 */
package com.selrevan

import com.selrevan.api.CustomBetApi
import com.selrevan.api.CustomBetApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CustomBetApiDefinition : Function2<Scope, ParametersHolder, CustomBetApi> {

    /**
     * This API takes the HTTP client registered under the "custombet" qualifier, not the "storage"
     * client used by several other definitions here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomBetApi =
        CustomBetApiImpl(
            httpClient = scope.get(named("custombet")),
            platform = scope.get(),
            logger = scope.get()
        )
}
