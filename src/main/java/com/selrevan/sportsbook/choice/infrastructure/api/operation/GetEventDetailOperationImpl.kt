/*
 * Loads a single prematch match by its id through the prematch API config and converts the
 * response into a domain Match. It needs only one request and one mapping step.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetEventDetailOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetPrematchEventDetail
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

internal class GetEventDetailOperationImpl(
    private val apiManager: ApiManager,
    private val config: PrematchApiConfig
) : GetEventDetailOperation {
    override suspend fun getEventDetail(matchId: Long): Match {
        val response = apiManager.executeRequest(
            request = GetPrematchEventDetail(
                matchId = matchId
            ),
            apiConfig = config
        )

        return response.toDomainMatch()
    }
}
