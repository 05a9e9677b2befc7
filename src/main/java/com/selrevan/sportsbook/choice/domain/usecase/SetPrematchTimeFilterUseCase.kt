/*
 * Passes the chosen prematch time filter to the operation that stores it.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.SetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class SetPrematchTimeFilterUseCase(private val operation: SetPrematchTimeFilterOperation) : UseCase<TimeFilter, Unit>() {
	/**
	 * Returns whatever setTimeFilter returns, which the declared type requires to be Unit.
	 */
	override suspend fun build(args: TimeFilter) = operation.setTimeFilter(args)
}
