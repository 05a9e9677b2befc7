/*
 * Models one static account menu entry, read from JSON through kotlinx.serialization, with
 * snake_case keys mapped onto properties.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if name, icon, visibility or link_type is missing; the three nullable fields
 * become null when their keys are absent.
 */
@Serializable
data class AccountMenuStaticItem(
    val name: String,
    val icon: String,
    val visibility: String,
    @SerialName("link_type") val linkType: String,
    @SerialName("app_location_id") val appLocationId: String? = null,
    val url: String? = null,
    @SerialName("app_item_id") val appItemId: String? = null
)
