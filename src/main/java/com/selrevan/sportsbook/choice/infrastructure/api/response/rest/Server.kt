/*
 * Wraps one string, hls, which kotlinx.serialization maps by property name.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Server(val hls: String)
