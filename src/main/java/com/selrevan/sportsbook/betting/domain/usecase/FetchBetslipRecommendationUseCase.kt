/*
 * Fetches betslip recommendations for the given selections, excluded events and limit, and logs
 * the request and the returned selection ids under the QQ tag.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.domain.api.operation.BetslipRecommendationOperation
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendation

class FetchBetslipRecommendationUseCase(
    private val recommendationsOperation: BetslipRecommendationOperation
) : UseCase<FetchBetslipRecommendationUseCaseArgs, List<BetslipRecommendation>>() {
    override suspend fun build(args: FetchBetslipRecommendationUseCaseArgs): List<BetslipRecommendation> =
        args
            .also {
                // Uses the lambda form, so the message string is built only when debug logging is
                // enabled.
                Logger.withTag("QQ").d {
                    "Request for recommendations:\n" +
                        "selections=${it.selections}\n" +
                        "excludedEvents=${it.excludedEvents}\n" +
                        "limit=${it.limit}"
                }
            }
            .run {
                recommendationsOperation(
                    selections = selections,
                    excludedEvents = excludedEvents,
                    limit = limit,
                )
            }.also {
                // Only the selectionId of each recommendation is logged; an empty result logs an
                // empty list.
                Logger.withTag("QQ").d { "\nResponse:\nselections=${it.map { item -> item.selectionId }}" }
            }

    /**
     * True only while deferred is non-null and active; a null deferred counts as not in progress.
     */
    fun inProgress() = deferred?.isActive == true
}
