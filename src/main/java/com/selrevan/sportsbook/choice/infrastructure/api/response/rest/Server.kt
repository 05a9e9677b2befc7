package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

/**
 * Decoding throws when the hls key is missing, since it has no default.
 */
@Serializable
internal data class Server(val hls: String)
