/*
 * Builds a GetMatchStreamOperationImpl from the ApiManager and MatchStreamApiConfig found in the
 * Koin scope, ignoring the parameters holder.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetMatchStreamOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the internal factories beside it, this class has no visibility modifier, so it is public
 * and usable outside its module.
 */
class GetMatchStreamOperationFactory : Function2<Scope, ParametersHolder, GetMatchStreamOperationImpl> {
    override fun invoke(scope: Scope, p: ParametersHolder): GetMatchStreamOperationImpl {
        return GetMatchStreamOperationImpl(
            scope.get<ApiManager>(),
            scope.get<MatchStreamApiConfig>()
        )
    }
}
