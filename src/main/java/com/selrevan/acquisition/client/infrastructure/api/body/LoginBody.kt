/*
 * Serializable email and password pair sent as a login request body.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.Serializable

@Serializable
data class LoginBody(
    val email: String,
    val password: String,
)
