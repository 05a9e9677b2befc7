/*
 * Suspending read of the current dashboard variant value.
 */
package com.selrevan.app.domain.operation

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

interface GetDashboardVariantOperation {
    suspend operator fun invoke(): DashboardVariant
}
