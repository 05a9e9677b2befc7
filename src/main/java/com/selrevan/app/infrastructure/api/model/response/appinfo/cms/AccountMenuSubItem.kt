/*
 * Describes one account-menu entry decoded from JSON with kotlinx.serialization.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if name, visibility or link_type is missing, while the other three keys may be
 * absent and then stay null.
 */
@Serializable
data class AccountMenuSubItem(
    val name: String,
    val visibility: String,
    @SerialName("link_type") val linkType: String,
    @SerialName("app_location_id") val appLocationId: String? = null,
    val url: String? = null,
    @SerialName("app_item_id") val appItemId: String? = null,
)
