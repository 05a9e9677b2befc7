/*
 * Exposes the operation's observable sport for a numeric id as a flow use case, passing null
 * values through unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchSportOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import kotlinx.coroutines.flow.Flow

class ObserveSportUseCase(
    private val operation: GetPrematchSportOperation
) : FlowUseCase<Long, Sport?>() {

    override fun build(args: Long): Flow<Sport?> = operation.getObservableSport(args)
}
