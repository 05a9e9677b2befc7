/*
 * Persists a new dashboard variant by passing it straight to SettingsStore.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.UpdateDashboardVariantOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

class UpdateDashboardVariantOperationImpl(
    private val settingsStore: SettingsStore
) : UpdateDashboardVariantOperation {

    override suspend fun invoke(newValue: DashboardVariant) {
        // The DashboardVariant is passed unchanged, unlike the live start type, which is stored by
        // its value.
        settingsStore.updateDashboardVariant(newValue)
    }
}
