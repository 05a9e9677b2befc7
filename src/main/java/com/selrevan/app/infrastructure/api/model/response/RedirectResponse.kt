/*
 * Models a redirect rule with separate URI strings for desktop, mobile and app clients.
 */
package com.selrevan.app.infrastructure.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class RedirectResponse(
    val rule: String,
    val desktopUri: String,
    val mobileUri: String,
    val appUri: String
)
