/*
 * Serializable shape whose code, error and message fields each default to null when absent.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class NullableBSErrorResponse(
    val code: Int? = null,
    val error: String? = null,
    val message: String? = null
)
