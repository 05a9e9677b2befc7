/*
 * Implements MatchStreamApi by packing the arguments into a GetMatchStreamRequest. It hands that
 * request, with the injected config, to ApiManager, which performs the call and returns the
 * response.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMatchStreamRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

class MatchStreamApiImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ApiConfig,
) : MatchStreamApi {

    override suspend fun getMatchStream(
        matchId: Long,
        providerType: MatchStreamApi.ProviderType,
        width: Int?,
        height: Int?,
    ): MatchStreamResponse {
        // Arguments are passed by position, so their order must match the request constructor; the
        // config is typed as ApiConfig, so the injected implementation decides URL and headers.
        return apiManager.executeRequest(
            GetMatchStreamRequest(
                matchId,
                providerType,
                width,
                height,
            ),
            apiConfig
        )
    }
}
