/*
 * Requests the prematch offer list through the API manager with optional filters and maps each
 * returned item to a domain Match, with the mapping done lazily as the caller reads the sequence.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.tools.toStartOfDay
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetListOfferRequest
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlin.sequences.Sequence

internal class GetListOfferOperationImpl(
    private val apiManager: ApiManager,
    private val config: PrematchApiConfig,
) : GetListOfferOperation{
    override suspend fun getListOffer(
        updateFrom: Instant?,
        updateTo: Instant?,
        leagueId: Long?,
        fulltextSearch: String?,
        reqionId: Long?,
        sportId: Long?
    ): Sequence<Match> =
         apiManager.executeRequest(
            request = GetListOfferRequest(
                updateFrom = updateFrom,
                updateTo = updateTo ?: Clock.System.now()
                    .plus(183, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toStartOfDay(),
                leagueId = leagueId,
                fulltextSearch = fulltextSearch,
                reqionId = reqionId,
                sportId = sportId

            ),
            apiConfig = config
        )
            .asSequence()
            .map { it.toDomainMatch() }
}
