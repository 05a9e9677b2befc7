/*
 * Builds a RegistrationRepoImpl for Koin whose single dependency, a RegistrationApi, is resolved
 * from the scope.
 */
package com.selrevan

import com.selrevan.repo.RegistrationRepo
import com.selrevan.repo.RegistrationRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationRepoDefinition : Function2<Scope, ParametersHolder, RegistrationRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RegistrationRepo =
        RegistrationRepoImpl(
            registrationApi = scope.get()
        )
}
