/*
 * Fetches a match sequence once by suspending, rather than as a flow, by passing the args' fields
 * to getListOffer.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

class GetMatchListUseCase(
    private val getListOfferOperation: GetListOfferOperation
) : UseCase<GetMatchListUseCaseArgs, Sequence<Match>>() {

    /**
     * The arguments are positional, so their order must match getListOffer's parameter order.
     */
    override suspend fun build(args: GetMatchListUseCaseArgs) = getListOfferOperation
        .getListOffer(
            args.updateFrom,
            args.updateTo,
            args.leagueId,
            args.fulltextSearch,
            args.reqionId,
            args.sportId
        )
}
