/*
 * Builds a GetRemoteConfigurationOperationImpl by resolving RemoteConfig from the Koin scope and
 * passing it as its only constructor argument. The parameters holder is not used.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.GetRemoteConfigurationOperationImpl
import com.selrevan.core.domain.services.firebase.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRemoteConfigurationOperationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val remoteConfig: RemoteConfig = scope.get()
        return GetRemoteConfigurationOperationImpl(remoteConfig = remoteConfig)
    }
}
