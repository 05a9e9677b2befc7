package com.selrevan.acquisition.client.infrastructure.api.request

import kotlinx.serialization.Serializable

/**
 * A missing ip decodes to the default; a default ip is omitted unless encodeDefaults is set.
 */
@Serializable
data class RGClient(val ip: String = "0.0.0.0")
