/*
 * Serializable financial operation type record; every field is nullable with a default.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class FinOperationType(
    val direction: Int? = -1,
    val id: Int? = -1,
    val name: String? = "",
    val operation_type: String? = ""
)
