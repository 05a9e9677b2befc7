/*
 * Builds a RegistrationApiImpl for Koin, with platform and logger resolved by type.
 */
package com.selrevan

import com.selrevan.api.RegistrationApi
import com.selrevan.api.RegistrationApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RegistrationApiDefinition : Function2<Scope, ParametersHolder, RegistrationApi> {

    /**
     * The HTTP client comes from the "registration" qualifier rather than the "storage" one used
     * by other APIs in this package.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RegistrationApi =
        RegistrationApiImpl(
            httpClient = scope.get(named("registration")),
            platform = scope.get(),
            logger = scope.get()
        )
}
