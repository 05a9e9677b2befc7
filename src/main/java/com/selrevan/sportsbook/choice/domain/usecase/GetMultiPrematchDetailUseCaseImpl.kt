/*
 * Fetches several prematch matches in one call to the operation and returns a map of every
 * requested id to its match.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetMultiPrematchMatchDetailUseCase

class GetMultiPrematchDetailUseCaseImpl (
    private val operationLocal: GetPrematchMatchOperation,
) : GetMultiPrematchMatchDetailUseCase() {
    override suspend fun build(args: List<Long>): Map<Long, Match?> {
        return args
            .let { operationLocal.getMatches(it).associateBy { it.id} }
            .let { map -> args.associateWith { map[it] } }
    }
}
