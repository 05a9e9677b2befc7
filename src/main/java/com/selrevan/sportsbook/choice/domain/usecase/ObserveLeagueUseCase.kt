/*
 * Exposes one prematch league as a flow keyed by league id, passing the id to the operation
 * unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchLeagueOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import kotlinx.coroutines.flow.Flow

class ObserveLeagueUseCase(
    private val operation: GetPrematchLeagueOperation
) : FlowUseCase<Long, League?>() {

    /**
     * Elements may be null, as the flow's type allows.
     */
    override fun build(args: Long): Flow<League?> = operation.getObservableLeague(args)
}
