/*
 * Looks up a prematch league by ID from the league queries, either once or as a flow that can emit
 * null; both methods pass the queries' results through without mapping or caching.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchLeagueOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainLeagueQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.League

import kotlinx.coroutines.flow.Flow

class GetPrematchLeagueOperationImpl(
    private val queries: DomainLeagueQueries
) : GetPrematchLeagueOperation {

    override fun getLeague(leagueId: Long): League? {
        return queries.selectLeagueById(leagueId)
    }

    override fun getObservableLeague(leagueId: Long): Flow<League?> {
        return queries.selectObservableById(leagueId)
    }
}
