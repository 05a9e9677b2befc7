/*
 * Serializable body whose only field has type Unit, so it carries no values.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.Serializable

@Serializable
data class SessionKeepAliveBody(
    val keepAliveRequest: Unit,
)
