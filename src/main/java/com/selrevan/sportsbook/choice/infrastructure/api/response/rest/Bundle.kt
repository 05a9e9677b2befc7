/*
 * Serializable record pairing a bundle name with an integer order value.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Bundle(
    val name: String,
    val order: Int,
)
