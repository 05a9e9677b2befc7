/*
 * Creates the SessionStore type that the refresh-token and session-login definitions resolve,
 * handing it the KeyValueStorage.Factory resolved from the Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionStoreDefinition : Function2<Scope, ParametersHolder, SessionStore> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionStore {
		return SessionStore(
			scope.get<KeyValueStorage.Factory>()
		)
	}
}
