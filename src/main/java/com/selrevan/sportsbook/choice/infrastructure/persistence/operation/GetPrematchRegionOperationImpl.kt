/*
 * Looks up a prematch region by ID from the region queries, once or as a flow of nullable regions;
 * results pass through unchanged, so handling a missing region is left to the queries and callers.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchRegionOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainRegionQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

import kotlinx.coroutines.flow.Flow

class GetPrematchRegionOperationImpl(
    private val queries: DomainRegionQueries
) : GetPrematchRegionOperation {

    override fun getRegion(regionId: Long): Region? {
        return queries.selectRegionById(regionId)
    }

    override fun getObservableRegion(regionId: Long): Flow<Region?> {
        return queries.selectObservableById(regionId)
    }
}
