/*
 * Models a banner record decoded by kotlinx.serialization, holding display text, colors, link
 * targets, event and sport ids, and a nested AppInfoSchedule list.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a key missing from the input decodes to null instead of
 * causing an error; dates, colors and odds data stay raw strings for callers to parse.
 */
@Serializable
data class AppInfoMobileBanner(
    val backgroundFile: String? = null,
    val backgroundOddsColor: String? = null,
    val bannerType: String? = null,
    val dateTimeEnd: String? = null,
    val dateTimeStart: String? = null,
    val deepLink: String? = null,
    val distributionChannels: List<String>? = null,
    val frameOddsColor: String? = null,
    val id: Int? = null,
    val leagueId: Int? = null,
    val liveEventId: Int? = null,
    val locations: List<String>? = null,
    val oddsColor: String? = null,
    val oddsData: String? = null,
    val prematchEventId: Int? = null,
    val prematchOfferUrl: String? = null,
    val recipients: List<String>? = null,
    val schedule: List<AppInfoSchedule>? = null,
    val showOdds: Boolean? = null,
    val sportId: Int? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val url: String? = null
)
