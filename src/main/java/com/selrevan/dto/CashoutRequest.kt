/*
 * Serializable cashout request holding the amount as a string plus a toleration flag.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class CashoutRequest(
    val cashout_value: String,
    val toleration: Boolean
)
