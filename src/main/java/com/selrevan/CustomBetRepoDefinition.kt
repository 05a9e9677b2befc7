/*
 * Builds a CustomBetRepoImpl for Koin around the CustomBetApi resolved from the scope.
 */
package com.selrevan

import com.selrevan.repo.CustomBetRepo
import com.selrevan.repo.CustomBetRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomBetRepoDefinition : Function2<Scope, ParametersHolder, CustomBetRepo> {

    /**
     * Koin throws while building this repo if no CustomBetApi binding can be reached from this
     * scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomBetRepo =
        CustomBetRepoImpl(
            api = scope.get()
        )
}
