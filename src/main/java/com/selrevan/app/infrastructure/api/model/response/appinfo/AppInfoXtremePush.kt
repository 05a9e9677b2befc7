/*
 * Deserializable push settings; allowedEvents defaults to null when the key is absent.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoXtremePush(
    val allowedEvents: List<String>? = null,
)
