/*
 * Exposes the set of collapsed leagues, held as Long values, as a flow.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetLeagueCollapseStateOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveLeagueCollapsedStateUseCase(
    private val getLeagueCollapseStateOperation: GetLeagueCollapseStateOperation,
) : FlowUseCase<Unit, Set<Long>>() {

    /**
     * Sets are compared by equality, so only changes in membership reach collectors.
     */
    override fun build(args: Unit): Flow<Set<Long>> =
        getLeagueCollapseStateOperation
            .getObservableCollapsedLeagues().distinctUntilChanged()
}
