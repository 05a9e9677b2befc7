/*
 * Serializable request body that pairs a set of limits with an RGClient, which defaults to a
 * freshly constructed one.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings (encodeDefaults off), a default client is left out of the encoded
 * body.
 */
@Serializable
data class SetRGLimitBody(
    val limits: Limits,
    val client: com.selrevan.acquisition.client.infrastructure.api.request.RGClient = com.selrevan.acquisition.client.infrastructure.api.request.RGClient()
) {

    /**
     * Every limit is nullable and defaults to null, so callers set only the ones they need;
     * slashed SerialName keys form the JSON field names.
     */
    @Serializable
    data class Limits(
        @SerialName("login_duration/day")
        var loginDurationDay: Long? = null,
        @SerialName("login_duration/month")
        var loginDurationMonth: Long? = null,
        @SerialName("stakes/day")
        var stakesDay: Long? = null,
        @SerialName("stakes/month")
        var stakesMonth: Long? = null,
    )

}
