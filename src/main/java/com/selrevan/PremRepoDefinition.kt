/*
 * Builds a PremRepoImpl for Koin whose only dependency, a PremApi, is looked up in the scope.
 */
package com.selrevan

import com.selrevan.repo.PremRepo
import com.selrevan.repo.PremRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PremRepoDefinition : Function2<Scope, ParametersHolder, PremRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PremRepo =
        PremRepoImpl(
            premApi = scope.get()
        )
}
