package com.selrevan.acquisition.client.integration.domain.usecase

/**
 * Credentials kept for the silent re-login.
 */
data class UpdateLoginCredentialsArgs(
    val email: String,
    val password: String,
)
