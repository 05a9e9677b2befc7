/*
 * Carries a login failure's category, an optional message and an optional next-login time.
 */
package com.selrevan.acquisition.client.integration.domain.valueObject

data class LoginError(
        val type: LoginErrorType,
        val message: String? = null,
        var timeOfNextLogin: String? = null
)
