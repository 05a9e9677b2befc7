/*
 * Outcome for an RGLimit: unsuccessful by default, with an optional error message.
 */
package com.selrevan.acquisition.client.integration.domain.entity

data class RGLimitStatus(
    val limit: RGLimit,
    val success: Boolean = false,
    val error: String? = null
)
