/*
 * Serializable email and password pair, both required when decoding.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val email: String,
    val password: String
)
