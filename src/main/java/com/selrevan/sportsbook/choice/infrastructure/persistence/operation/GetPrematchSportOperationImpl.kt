/*
 * Looks up a prematch sport by ID from the sport queries, either once or as an observable flow;
 * both return nullable values taken straight from the queries without mapping.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchSportOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainSportQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

import kotlinx.coroutines.flow.Flow

class GetPrematchSportOperationImpl(
    private val queries: DomainSportQueries
) : GetPrematchSportOperation {

    override fun getSport(sportId: Long): Sport? {
        return queries.selectById(sportId)
    }

    override fun getObservableSport(sportId: Long): Flow<Sport?> {
        return queries.selectObservableById(sportId)
    }
}
