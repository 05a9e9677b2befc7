/*
 * Wraps one service string in a record that kotlinx serialization can encode and decode.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

@Serializable
data class BSStorageOrCommunicator(
    val service: String
)
