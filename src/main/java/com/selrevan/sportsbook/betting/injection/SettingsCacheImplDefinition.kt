/*
 * Creates SettingsCacheImpl with a KeyValueStorage.Factory from the scope, passing the factory
 * itself rather than a storage instance; the Koin parameters are unused.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.betting.infrastructure.persistence.SettingsCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsCacheImplDefinition : (Scope, ParametersHolder) -> SettingsCacheImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsCacheImpl {
        return SettingsCacheImpl(
            scope.get(KeyValueStorage.Factory::class)
        )
    }
}
