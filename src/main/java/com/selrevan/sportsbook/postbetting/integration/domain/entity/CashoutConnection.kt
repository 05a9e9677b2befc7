/*
 * Maps a serialized cashout connection, whose JSON key "uuid" fills connectionUuid, plus an
 * optional location.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashoutConnection(
    @SerialName("uuid") var connectionUuid: String? = "",
    var location: String? = null
)
