/*
 * Maps serialized keepAliveResponse into data, left null when the field is absent.
 */
package com.selrevan.acquisition.client.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionKeepAliveResult(
    @SerialName("keepAliveResponse")
    val data: SessionKeepAliveData? = null,
)
