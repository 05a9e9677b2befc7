/*
 * Fetches betslip recommendations. The selection and excluded-event id lists become comma-joined
 * strings, or null when empty. They are sent with the limit through ApiManager under the
 * recommendation API config, and each returned item is copied field by field into a domain
 * BetslipRecommendation. A SerializationException thrown anywhere in the try block is logged and
 * yields an empty list, while other exceptions reach the caller.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.domain.api.operation.BetslipRecommendationOperation
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendation
import com.selrevan.sportsbook.betting.infrastructure.api.config.RecommendationApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.request.BetslipRecommendationRequest
import kotlinx.serialization.SerializationException

class BetslipRecommendationOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RecommendationApiConfig
) : BetslipRecommendationOperation {
    override suspend fun invoke(
        selections: List<Long>,
        excludedEvents: List<Long>,
        limit: Int
    ): List<BetslipRecommendation> {
        return try {
            apiManager.executeRequestForResponse(
                BetslipRecommendationRequest(
                    selections.toRequestSelections(),
                    excludedEvents.toRequestSelections(),
                    limit
                ),
                apiConfig
            )
                .body
                .recommendations
                .map {
                    BetslipRecommendation(
                        eventId = it.eventId,
                        marketId = it.marketId,
                        selectionId = it.selectionId,
                        selectionPopularity = it.selectionPopularity
                    )
                }
        } catch (e: SerializationException) {
            // Only serialization failures are swallowed, so to callers an unreadable reply looks
            // the same as a reply with no recommendations.
            Logger.e(e)
            emptyList()
        }
    }

    /**
     * For example, [12, 34] becomes "12,34", and an empty list becomes null rather than an empty
     * string.
     */
    private fun List<Long>.toRequestSelections() =
        if (isEmpty()) {
            null
        } else {
            joinToString(SEPARATOR)
        }

    companion object {
        const val SEPARATOR = ","
    }
}
