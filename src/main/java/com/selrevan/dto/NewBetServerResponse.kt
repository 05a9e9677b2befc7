/*
 * Holds a server reply, read with kotlinx.serialization, that carries a Location value, a numeric
 * code, and error details.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode as null instead of
 * failing.
 */
@Serializable
data class NewBetServerResponse(
    @SerialName("Location")
    val Location: String? = null,
    val code: Int? = null,
    val error: String? = null,
    val message: String? = null,
    val errors: List<Error>? = null,
    val paramaters: Parameters? = null,
) {
    companion object {
        /**
         * This string equals the SerialName given to Location above.
         */
        const val HEADER_WEBSOCKET_URL_KEY = "Location"

        /**
         * The error-code strings below are plain constants that this class never compares against.
         */
        const val ERROR_ANOTHER_TICKET = "ANOTHER_TICKET_IN_PROCESS"
        const val ERROR_TOTAL_STAKTE = "TOTAL_STAKE_TOO_LOW"
        const val ERROR_MAX_STAKE = "OPPORTUNITY_MAX_STAKE_RESTRICTION_BROKEN"
        const val ERROR_MIN_STAKE = "OPPORTUNITY_MIN_STAKE_RESTRICTION_BROKEN"
        const val ERROR_MULTIPLE_ERRORS = "TICKET_VALIDATION_ERROR_MULTIPLE_ERRORS"
        const val ERROR_OPPORTUNITY_NOT_LEAGUE = "OPPORTUNITY_NOT_LEAGUE_RESTRICTION_BROKEN"
        const val ERROR_SOLO_RESTRICTION = "OPPORTUNITY_ONLY_SOLO_RESTRICTION_BROKEN"
    }
}
