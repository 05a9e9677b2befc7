/*
 * Wires a ClearClientInfoUseCaseImpl to the ClientInfoCache found in the Koin scope, so clearing
 * acts on whichever cache instance that scope supplies.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.ClearClientInfoUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClearClientInfoUseCaseDefinition : Function2<Scope, ParametersHolder, ClearClientInfoUseCaseImpl> {
	/**
	 * Call-time parameters are ignored here.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearClientInfoUseCaseImpl {
		return ClearClientInfoUseCaseImpl(
			scope.get<ClientInfoCache>()
		)
	}
}
