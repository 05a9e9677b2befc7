/*
 * Builds a SocialRepoImpl for Koin around a SocialApi resolved by type from the scope, and Koin
 * throws if no SocialApi is bound.
 */
package com.selrevan

import com.selrevan.repo.SocialRepo
import com.selrevan.repo.SocialRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialRepoDefinition : Function2<Scope, ParametersHolder, SocialRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SocialRepo =
        SocialRepoImpl(
            socialApi = scope.get()
        )
}
