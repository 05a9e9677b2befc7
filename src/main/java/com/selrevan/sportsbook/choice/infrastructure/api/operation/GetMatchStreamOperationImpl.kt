/*
 * Resolves a playable stream URL for a match from its StreamProvider. PERFORM providers use a
 * dedicated request that carries only the provider id. Every other type is first mapped to a
 * MatchStreamApi.ProviderType and may also carry a default frame size. Both paths run through the
 * same ApiManager and MatchStreamApiConfig and return the URL from the response.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetMatchStreamUrlOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApi
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.exception.IllegalStreamProviderException
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMatchStreamRequest
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetPerformStreamRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider

class GetMatchStreamOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MatchStreamApiConfig
) : GetMatchStreamUrlOperation {

    override suspend fun getMatchStreamUrl(provider: StreamProvider): String {
        // The PERFORM path sends no provider type or size, so it never reaches parseProviderType
        // and cannot throw IllegalStreamProviderException.
        return if (provider.type == StreamProvider.StreamProviderType.PERFORM) {
            val providerId = parseProviderId(provider)
            apiManager.executeRequest(
                request = GetPerformStreamRequest(providerId),
                apiConfig = apiConfig
            ).url
        } else {
            val providerId = parseProviderId(provider)
            // This runs before any request, so an unsupported provider type throws here and no
            // network call is made.
            val providerType = parseProviderType(provider)
            // Width and height are either both set or both null. When shouldUseDefaultSizes() is
            // true, the request asks for 800 by 600.
            apiManager.executeRequest(
                request = GetMatchStreamRequest(
                    matchId = providerId,
                    providerType = providerType,
                    width = if (provider.shouldUseDefaultSizes()) DEFAULT_VIDEO_WIDTH else null,
                    height = if (provider.shouldUseDefaultSizes()) DEFAULT_VIDEO_HEIGHT else null
                ),
                apiConfig = apiConfig
            ).let { performParse(it, provider) }
        }
    }

    /**
     * Returns response.url for every provider type.
     */
    private suspend fun performParse(
        response: MatchStreamResponse,
        provider: StreamProvider
    ): String = when (provider.type) {
        StreamProvider.StreamProviderType.PERFORM -> response.url
        StreamProvider.StreamProviderType.IMG -> response.url
        else -> response.url
    }

    /**
     * A null id falls back to 0, so a request is still sent with id 0 instead of failing.
     */
    private fun parseProviderId(provider: StreamProvider): Long = provider.id?.toLong() ?: 0L

    private fun parseProviderType(provider: StreamProvider): MatchStreamApi.ProviderType = when (provider.type) {
        StreamProvider.StreamProviderType.PERFORM -> MatchStreamApi.ProviderType.Perform
        StreamProvider.StreamProviderType.IMG -> MatchStreamApi.ProviderType.Img
        // These three provider types all use the Betradar API type. Any type not listed in this
        // when expression throws.
        StreamProvider.StreamProviderType.UNAS_TV,
        StreamProvider.StreamProviderType.BETRADAR,
        StreamProvider.StreamProviderType.DATA_PROVIDER_BETRADAR -> MatchStreamApi.ProviderType.Betradar

        else -> throw IllegalStreamProviderException()
    }

    companion object {
        /**
         * Sent only when the provider's shouldUseDefaultSizes() returns true.
         */
        const val DEFAULT_VIDEO_HEIGHT = 600
        const val DEFAULT_VIDEO_WIDTH = 800
    }
}
