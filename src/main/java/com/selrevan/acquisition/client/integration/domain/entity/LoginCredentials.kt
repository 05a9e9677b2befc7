/*
 * Holds an email and password for login, plus an optional captcha.
 */
package com.selrevan.acquisition.client.integration.domain.entity

data class LoginCredentials(
    val email: String,
    val password: String,
    val captcha: ClientCaptcha? = null
)
