/*
 * Holds one account menu entry decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * and the "child" key onto these properties.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name, description, icon, visibility and link_type have no defaults, so decoding fails without
 * them; absent link targets become null and absent children an empty list.
 */
@Serializable
data class AccountMenuItem(
    val name: String,
    val description: String,
    val icon: String,
    val visibility: String,
    @SerialName("link_type") val linkType: String,
    @SerialName("app_location_id") val appLocationId: String? = null,
    val url: String? = null,
    @SerialName("app_item_id") val appItemId: String? = null,
    @SerialName("child") val children: List<AccountMenuSubItem> = emptyList(),
)
