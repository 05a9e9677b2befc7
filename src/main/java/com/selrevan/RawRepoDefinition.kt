/*
 * Builds a RawRepoImpl for Koin from the scope's RawApi and platform.
 */
package com.selrevan

import com.selrevan.repo.RawRepo
import com.selrevan.repo.RawRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RawRepoDefinition : Function2<Scope, ParametersHolder, RawRepo> {

    /**
     * Both arguments are resolved by type alone, with no qualifier.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RawRepo =
        RawRepoImpl(
            rawApi = scope.get(),
            platform = scope.get()
        )
}
