/*
 * Models a video-URL response as a sealed polymorphic type, where kotlinx.serialization picks the
 * subclass from the discriminator value.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class BetGamesVideoUrlResponseWrapper {

    /**
     * The "h5live" variant carries a list of streams, while "hls" carries a single one.
     */
    @SerialName("h5live")
    @Serializable
    data class BetGamesBintuVideosResponse(
        val stream: List<Stream>
    ) : BetGamesVideoUrlResponseWrapper()

    @SerialName("hls")
    @Serializable
    data class BetGamesVideoUrlResponse(
        val stream: StreamName
    ) : BetGamesVideoUrlResponseWrapper()

}
