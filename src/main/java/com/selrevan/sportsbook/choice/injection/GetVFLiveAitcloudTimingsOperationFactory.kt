/*
 * Koin definition function that builds a GetVFLiveAitcloudTimingsOperationImpl from two
 * dependencies in the given scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VFLiveAitcloudApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVFLiveAitcloudTimingsOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetVFLiveAitcloudTimingsOperationFactory : Function2<Scope, ParametersHolder, GetVFLiveAitcloudTimingsOperationImpl> {

    /**
     * The first argument is inferred from the constructor, while the explicit type argument on the
     * second makes Koin fetch the VFLiveAitcloudApiConfig definition specifically.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVFLiveAitcloudTimingsOperationImpl(
        scope.get(),
        scope.get<VFLiveAitcloudApiConfig>()
    )
}
