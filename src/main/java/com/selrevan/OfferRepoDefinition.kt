/*
 * Koin definition that returns a fresh OfferRepoImpl as the OfferRepo; it reads neither the scope
 * nor the parameters.
 */
package com.selrevan

import com.selrevan.repo.OfferRepo
import com.selrevan.repo.OfferRepoImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OfferRepoDefinition : (Scope, ParametersHolder) -> OfferRepo {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfferRepo =
            OfferRepoImpl()
}
