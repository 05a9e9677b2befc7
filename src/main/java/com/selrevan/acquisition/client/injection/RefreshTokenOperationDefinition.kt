/*
 * Wires RefreshTokenOperationImpl to the ApiManager, ClientLoginConfig and SessionStore taken from
 * the scope; SessionLoginUseCaseDefinition resolves the same SessionStore type, so a single shared
 * binding would give both one store.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.operation.RefreshTokenOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshTokenOperationDefinition : Function2<Scope, ParametersHolder, RefreshTokenOperationImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefreshTokenOperationImpl {
		return RefreshTokenOperationImpl(
			scope.get<ApiManager>(),
			scope.get<ClientLoginConfig>(),
			scope.get<SessionStore>()
		)
	}
}
