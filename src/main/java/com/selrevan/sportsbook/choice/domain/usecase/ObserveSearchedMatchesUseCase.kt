/*
 * Streams the matches found for a search string by passing the query to the match domain queries
 * and returning their flow unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow

class ObserveSearchedMatchesUseCase(
    private val matchDomainQueries: IMatchDomainQueries,
) : FlowUseCase<ObserveSearchedMatchesUseCaseArgs, List<Match>>() {

    override fun build(args: ObserveSearchedMatchesUseCaseArgs): Flow<List<Match>> {
        // The search text from the args reaches the query as is; nothing here trims it or checks
        // for an empty string.
        return matchDomainQueries.searchAll(search = args.search)
    }

}
