/*
 * Holds a bonus series payload decoded from a socket message with kotlinx.serialization; every
 * field defaults to null, so absent keys still decode.
 */
package com.selrevan.acquisition.client.infrastructure.api.request.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import kotlinx.serialization.Serializable

@Serializable
data class BonusSerieSocketResponse(
    val name: String? = null,
    val duration: Int? = null,
    val possibleBonus: Double? = null,
    val minimumOdds: Double? = null,
    val maximumOdds: Double? = null,
    val minimumStake: Double? = null,
    val activationDate: String? = null,
    val isClientSignedIn: Boolean? = null,
    val isVerified: Boolean? = null,
    val startAt: String? = null,
    val endAt: String? = null,
    val streakActivity: List<StreakActivity>? = null,
): SocketResponse {

    /**
     * Returns an empty string for every instance rather than a value read from the payload.
     */
    override val id: String get() = ""

    /**
     * Each entry keeps date and passed as nullable strings, unparsed.
     */
    @Serializable
    data class StreakActivity(
        val date: String? = null,
        val passed: String? = null,
    )
}
