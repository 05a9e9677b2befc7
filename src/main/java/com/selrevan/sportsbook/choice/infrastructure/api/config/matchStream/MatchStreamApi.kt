/*
 * Declares how callers ask for a match's stream, by match id and provider, with optional size
 * hints.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchStreamResponse

interface MatchStreamApi {

    enum class ProviderType(val urlId: String) {
        Betradar("betradar"),
        Img("img-gaming"),
        Perform("perform"),
    }

    /**
     * Width and height default to null here, and overriding implementations inherit those
     * defaults.
     */
    suspend fun getMatchStream(
        matchId: Long,
        providerType: ProviderType,
        width: Int? = null,
        height: Int? = null,
    ): MatchStreamResponse
}
