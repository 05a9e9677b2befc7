/*
 * Deserializes an optional login result and reports whether the login succeeded.
 */
package com.selrevan.acquisition.client.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionLoginResponse(
    val result: SessionLoginResult? = null,
) {
    fun isSuccessful(): Boolean {
        // A null result fails; success needs status OK in any letter case plus a non-blank
        // session.
        return result?.status.equals("OK", ignoreCase = true) && !result?.session.isNullOrBlank()
    }
}
