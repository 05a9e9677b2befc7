/*
 * Error body whose code, error and message fields have no defaults, so kotlinx.serialization
 * decoding fails when any of them is absent.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Deprecated(
    message = "Known to fail parsing due to missing fields, use NullableBSErrorResponse instead",
)
@Serializable
data class BSErrorResponse(
    val code: Int,
    val error: String,
    val message: String,
)
