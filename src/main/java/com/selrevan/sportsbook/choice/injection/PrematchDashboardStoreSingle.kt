/*
 * Supplies Koin with a DashboardStoreImpl backed by the KeyValueStorage.Factory it resolves from
 * the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchDashboardStoreSingle : Function2<Scope, ParametersHolder, DashboardStoreImpl> {
    /**
     * The parameters holder is unused. Each call builds a new store, so any sharing depends on how
     * this definition is registered.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = DashboardStoreImpl(scope.get<KeyValueStorage.Factory>())
}
