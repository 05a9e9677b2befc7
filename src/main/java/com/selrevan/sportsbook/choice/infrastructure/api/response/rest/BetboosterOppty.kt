/*
 * Decodes one opportunity, mapping snake_case JSON keys to these properties; a missing params key
 * decodes to null instead of failing.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BetboosterOppty(
    @SerialName("oppty_type_id")
    val opptyTypeId: Long,
    @SerialName("tip_id")
    val tipId: Long,
    @SerialName("tip_name")
    val tipName: String,
    val params: List<BetboosterParam>? = null
)
