package com.selrevan.app.domain.operation

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

/**
 * Suspending write of a new dashboard variant value into stored state.
 */
interface UpdateDashboardVariantOperation {
    suspend operator fun invoke(newValue: DashboardVariant)
}
