/*
 * A request body carrying one match id, serialized under the match_id key as a
 * MatchStreamRequestBody subtype.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SimpleMatchStreamRequestBody(
    @SerialName("match_id")
    val matchId: Long,
) : MatchStreamRequestBody()
