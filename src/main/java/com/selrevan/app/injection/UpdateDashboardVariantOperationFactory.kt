/*
 * Builds an UpdateDashboardVariantOperationImpl around the SettingsStore found in the Koin scope,
 * ignoring the ParametersHolder.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.UpdateDashboardVariantOperationImpl
import com.selrevan.app.infrastructure.persistence.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The return type is the concrete Impl class, so the definition is keyed by that class unless the
 * registration binds it to further types.
 */
public class UpdateDashboardVariantOperationFactory() : Function2<Scope, ParametersHolder, UpdateDashboardVariantOperationImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDashboardVariantOperationImpl {
        val store = scope.get<SettingsStore>(SettingsStore::class, null, null)
        return UpdateDashboardVariantOperationImpl(store)
    }
}
