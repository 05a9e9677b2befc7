/*
 * Koin definition that builds SocialApiImpl from three scope lookups. Only the first argument is
 * resolved under the qualifier named "social"; the other two are resolved by inferred type alone,
 * and the parameters are ignored.
 */
package com.selrevan

import com.selrevan.api.SocialApi
import com.selrevan.api.SocialApiImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SocialApiDefinition : (Scope, ParametersHolder) -> SocialApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialApi =
            SocialApiImpl(
                    scope.get(
                            qualifier = named("social")
                    ),
                    scope.get(),
                    scope.get()
            )
}
