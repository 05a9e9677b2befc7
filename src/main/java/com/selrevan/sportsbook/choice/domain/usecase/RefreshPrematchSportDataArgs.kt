/*
 * Bundles a time filter with a list of prematch data into a single argument object.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

/**
 * Data class, so equality compares the filter and the list.
 */
data class RefreshPrematchSportDataArgs(
		val timeFilter: TimeFilter,
		val data: List<PrematchData>
)
