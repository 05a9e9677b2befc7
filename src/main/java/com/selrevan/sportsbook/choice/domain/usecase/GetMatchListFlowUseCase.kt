/*
 * Picks the flow of prematch matches for one sport when a sport id is given, or the flow of all
 * prematch matches when it is absent.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchMatchesBySportOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

class GetMatchListFlowUseCase(
    private val getObservablePrematchMatchesBySportOperation: GetObservablePrematchMatchesBySportOperation,
    private val getObservableAllPrematchMatchesOperation: GetObservableAllPrematchMatchesOperation,
) : FlowUseCase<GetMatchListFlowUseCaseArgs, Sequence<Match>>() {

    override fun build(args: GetMatchListFlowUseCaseArgs): Flow<Sequence<Match>> {
        val sportId = args.sportId
        // let runs only for a non-null sportId, so a null id leaves data null and sends control to
        // the fallback below.
        val data = sportId?.let { getObservablePrematchMatchesBySportOperation.getData(sportId) }

        return data ?: getObservableAllPrematchMatchesOperation.getData()
    }
}
