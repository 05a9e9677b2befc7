/*
 * Describes a banner as received from the REST API and decoded by kotlinx.serialization, and turns
 * its raw start and end strings into Instant values whenever an instance is built.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.core.domain.tools.parseInstant
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val dateTimeStart: String,
    val dateTimeEnd: String,
    val url: String?,
    val deepLink: String?,
    val sportId: Long?,
    val leagueId: Long?,
    val prematchEventId: Long?,
    val liveEventId: Long?,
    val showOdds: Boolean,
    val oddsColor: String,
    val frameOddsColor: String,
    val backgroundOddsColor: String,
    val backgroundFile: String,
    val locations: List<String>,
    val oddsData: String?,
    val prematchOfferUrl: String?,
    val fallbackImage: String,
) {
    /**
     * Derived once from the raw string at construction and nullable, so the parse can leave it
     * empty.
     */
    var startDateAndTime: Instant? = dateTimeStart.parseInstant(true)
    var endDateAndTime: Instant? = dateTimeEnd.parseInstant(true)
}
