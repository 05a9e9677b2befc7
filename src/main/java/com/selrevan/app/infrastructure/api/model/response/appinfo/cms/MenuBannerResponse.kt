/*
 * Holds one banner entry decoded from JSON by kotlinx.serialization, mapping the snake_case keys
 * onto properties and parsing the two date fields as ISO-8601 instants.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if banner_url, visibility or link_type is missing, since these three have no
 * defaults; every other key falls back to null when absent.
 */
@Serializable
data class MenuBannerResponse(
    @SerialName(value = "banner_url")
    val bannerUrl: String,
    val visibility: String,
    @SerialName(value = "link_type")
    val linkType: String,
    @SerialName(value = "app_location_id")
    val appLocationId: String? = null,
    @SerialName(value = "url_logged_in")
    val urlLoggedIn: String? = null,
    @SerialName(value = "url_logged_out")
    val urlLoggedOut: String? = null,
    @SerialName(value = "date_start")
    @Serializable(with = InstantIso8601Serializer::class)
    val dateStart: Instant? = null,
    @SerialName(value = "date_end")
    @Serializable(with = InstantIso8601Serializer::class)
    val dateEnd: Instant? = null,
    @SerialName(value = "app_item_id")
    val appItemId: String? = null,
)
