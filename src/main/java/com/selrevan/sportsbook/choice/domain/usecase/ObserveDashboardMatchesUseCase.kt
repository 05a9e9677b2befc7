/*
 * Turns the operation's flow of live match sequences into a flow of lists that hold only matches
 * of the selected sport id, filtering again on every emission.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.sequences.Sequence

/**
 * Use case to retrieve flow of list of live [Match],
 * filtered by the selected sport
 */
class ObserveDashboardMatchesUseCase(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation
) : FlowUseCase<Long, List<Match>>() {

    override fun build(args: Long): Flow<List<Match>> = getObservableRelevantLiveMatchesOperation.getMatches()
        .map { filterRelevant(it, args) }

    fun filterRelevant(matches: Sequence<Match>, selectedSport: Long?): List<Match> = matches
        .filter {
            // A null selectedSport keeps every match, and a match with a null sport never equals a
            // non-null id; build always passes a non-null Long.
            selectedSport == null || it.sport?.id == selectedSport
        }.toList()
}
