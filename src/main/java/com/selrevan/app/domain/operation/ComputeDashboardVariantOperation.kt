/*
 * Picks a dashboard variant, suspending, from a map of variants to integers.
 */
package com.selrevan.app.domain.operation

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

interface ComputeDashboardVariantOperation {
    suspend operator fun invoke(mapping: Map<DashboardVariant, Int>): DashboardVariant
}
