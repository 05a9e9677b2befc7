/*
 * Reads the dashboard variant from SettingsStore's general settings on every invocation, with no
 * caching or fallback value applied here.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.GetDashboardVariantOperation
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

class GetDashboardVariantOperationImpl(
    private val settingsStore: SettingsStore,
) : GetDashboardVariantOperation {

    override suspend fun invoke(): DashboardVariant = settingsStore.getGeneralSettings().dashboardVariant
}
