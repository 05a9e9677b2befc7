/*
 * Declares an open, serializable, empty base for match stream request bodies.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import kotlinx.serialization.Serializable

@Serializable
open class MatchStreamRequestBody {
    companion object
}
