/*
 * Serializable error payload with two optional strings; either one missing from the input decodes
 * as null.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable 
data class Error(
    val error: String? = null,
    val message: String? = null
)
