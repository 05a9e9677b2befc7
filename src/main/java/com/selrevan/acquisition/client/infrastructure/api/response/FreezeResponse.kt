package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.Serializable

/**
 * Answer of rg-freeze-account and rg-exclude-self: until is the end of the freeze or exclusion.
 */
@Serializable
data class FreezeResponse(
    val status: String? = null,
    val until: String,
)
