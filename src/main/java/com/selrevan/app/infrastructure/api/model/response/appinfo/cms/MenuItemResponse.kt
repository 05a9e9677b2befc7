/*
 * Holds one CMS menu entry decoded from JSON by kotlinx.serialization, with SerialName mapping
 * snake_case keys to properties.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name, icon, visibility and linkType have no defaults, so decoding fails when any of those keys
 * is missing. Absent optional keys become null or false, and the dates decode as kotlinx.datetime
 * Instant values.
 */
@Serializable
data class MenuItemResponse(
    val name: String,
    val icon: String,
    val visibility: String,
    @SerialName("link_type") val linkType: String,
    @SerialName("app_location_id") val appLocationId: String? = null,
    @SerialName("url_logged_in") val urlLoggedIn: String? = null,
    @SerialName("url_logged_out") val urlLoggedOut: String? = null,
    @SerialName("date_start") val dateStart: Instant? = null,
    @SerialName("date_end") val dateEnd: Instant? = null,
    @SerialName("app_item_id") val appItemId: String? = null,
    @SerialName("is_new") val isNew: Boolean = false,
    @SerialName("is_header_hidden") val isHeaderHidden: Boolean = false,
    @SerialName("is_disappearing") val isDisappearing: Boolean = false,
)
