/*
 * Server-supplied settings decoded with kotlinx.serialization: service status, server list,
 * game-show timing and the server clock.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any property other than apiServiceEnabled, which defaults to true, is missing
 * from the input.
 */
@Serializable
data class ServerConfiguration(
    val apiServiceEnabled: Boolean = true,
    val apiServiceMessage: String,
    val servers: List<ServerItem>,
    val gameShowStartBefore: Int,
    val gameShowStartAfter: Int,
    val gameShowFinishAfter: Int,
    val serverDateTime: Instant,
    val serverDateTimeDifference: Long,
)
