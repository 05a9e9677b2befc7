/*
 * Describes one live-background entry from the API's app-info response, decoded with
 * kotlinx.serialization; snake_case JSON keys map onto camelCase properties.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that omits any key still
 * decodes; title is read from the key "title".
 */
@Serializable
data class AppInfoLiveBg(
    @SerialName("background_link")
    val backgroundLink: String? = null,
    @SerialName("event_id")
    val eventId: Long? = null,
    @SerialName("league_country")
    val leagueCountry: String? = null,
    @SerialName("league_id")
    val leagueId: String? = null,
    @SerialName("league_sport")
    val leagueSport: String? = null,
    @SerialName("sport_id")
    val sportId: String? = null,
    val title: String? = null
)
