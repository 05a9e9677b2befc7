/*
 * Builds a WinningNotificationStore with the KeyValueStorage.Factory resolved from the scope; like
 * the other store definitions here, it takes only that factory and ignores the ParametersHolder
 * argument.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.store.WinningNotificationStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WinningNotificationStoreDefinition : Function2<Scope, ParametersHolder, WinningNotificationStore> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WinningNotificationStore {
		return WinningNotificationStore(
			scope.get<KeyValueStorage.Factory>()
		)
	}
}
