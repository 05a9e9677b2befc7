/*
 * Describes one market of a virtual-sport offer as kotlinx.serialization decodes it from a REST
 * response, mapping snake_case JSON keys onto Kotlin properties and nesting its odds as a list of
 * VirtualSportOfferOddResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.core.domain.model.configuration.valueObject.Bundle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be missing from the JSON, while the rest, such as round,
 * betradarId and bundle, must be present or decoding fails. startAt stays an unparsed string.
 */
@Serializable
data class VirtualSportOfferMarketResponse(
    val id: Long,
    val handicap: String? = null,
    val name: String,
    @SerialName("type_name")
    val typeName: String,
    @SerialName("type_id")
    val typeId: Long,
    @SerialName("tournament_name")
    val tournamentName: String? = null,
    val round: Long,
    @SerialName("start_at")
    val startAt: String,
    val note: String? = null,
    @SerialName("betradar_id")
    val betradarId: Long,
    @SerialName("custom_id")
    val customId: Long? = null,
    @SerialName("jockey_id")
    val jockeyId: String? = null,
    @SerialName("starting_position")
    val startingPosition: Long? = null,
    @SerialName("tree_type_id")
    val treeTypeId: Long,
    @SerialName("info_number")
    val infoNumber: Long,
    val order: Long,
    val odds: List<VirtualSportOfferOddResponse>? = null,
    val bundle: Bundle,
)
