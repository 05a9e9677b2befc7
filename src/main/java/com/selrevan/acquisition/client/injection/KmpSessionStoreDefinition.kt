/*
 * Creates the internal KmpSessionStore from the scope's KeyValueStorage.Factory, the same factory
 * type that the session, account and winning-notification store definitions resolve.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KmpSessionStoreDefinition : Function2<Scope, ParametersHolder, KmpSessionStore> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KmpSessionStore {
		return KmpSessionStore(
			scope.get<KeyValueStorage.Factory>()
		)
	}
}
