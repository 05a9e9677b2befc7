/*
 * Reads which leagues are collapsed, either as a one-off row check or as a stream of collapsed
 * league IDs.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetLeagueCollapseStateOperation
import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class GetLeagueCollapseStateOperationImpl(
    private val queries: ICollapsedLeagueDomainQueries
) : GetLeagueCollapseStateOperation {

    /**
     * Hash sets ignore order and duplicates, so distinctUntilChanged drops an emission such as [3,
     * 1] that follows [1, 3].
     */
    override fun getObservableCollapsedLeagues(): Flow<Set<Long>> {
        return queries.observableCollapsedLeagues()
            .map { it.toHashSet() }
            .distinctUntilChanged()
    }

    override fun isLeagueCollapsed(leagueId: Long): Boolean {
        // True only when a row exists.
        return queries.selectCollapsedLeague(leagueId) != null
    }
}
