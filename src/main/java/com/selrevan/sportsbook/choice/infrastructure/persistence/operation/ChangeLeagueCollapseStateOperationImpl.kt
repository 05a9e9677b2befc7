package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.ChangeLeagueCollapseStateOperation
import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries

class ChangeLeagueCollapseStateOperationImpl(
    private val queries: ICollapsedLeagueDomainQueries
) : ChangeLeagueCollapseStateOperation {

    /**
     * Adds a row, which marks the league as collapsed.
     */
    override fun collapseLeague(leagueId: Long) {
        queries.addCollapsedLeague(leagueId)
    }

    /**
     * Removes the league's row, and a league with no row reads as expanded.
     */
    override fun expandLeague(leagueId: Long) {
        queries.deleteCollapsedLeague(leagueId)
    }
}
