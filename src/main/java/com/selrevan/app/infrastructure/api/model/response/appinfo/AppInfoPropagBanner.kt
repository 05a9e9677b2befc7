/*
 * Banner entry decoded by kotlinx.serialization; every field defaults to null, so any missing key
 * still decodes.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoPropagBanner(
    val dateEnd: String? = null,
    val dateStart: String? = null,
    val id: String? = null,
    val type: String? = null,
    val urlLogin: String? = null,
    val urlLogout: String? = null,
)
