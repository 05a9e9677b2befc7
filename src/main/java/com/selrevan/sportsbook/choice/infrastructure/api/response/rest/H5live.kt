/*
 * Serializable holder pairing the required rtmp and server values of an h5live response.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class H5live (
    val rtmp: Rtmp,
    val server: Server
)
