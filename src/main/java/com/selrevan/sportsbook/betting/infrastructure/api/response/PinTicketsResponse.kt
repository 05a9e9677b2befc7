/*
 * Decodes a pin-tickets reply into its error list, using the domain PinTicketsError type, which
 * must itself be serializable.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.response

import com.selrevan.sportsbook.betting.integration.domain.entity.PinTicketsError
import kotlinx.serialization.Serializable

@Serializable
internal data class PinTicketsResponse(
    val errors: List<PinTicketsError>
)
