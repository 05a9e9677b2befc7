/*
 * Serializable record of one financial operation; every field is nullable with a default, so
 * absent keys still decode.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class FinOperation(
    val amount: String? = "",
    val created_at: String? = "",
    val description: String? = "",
    val direction: Int? = -1,
    val ticket_number: String? = "",
    val type: FinOperationType? = null,
) {
}
