/*
 * Serializable record of one virtual-sport market with its odds and bundle, plus two values
 * derived on each read.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.core.domain.model.configuration.valueObject.Bundle
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferMarket (
    val id: Long,
    val handicap: String?,
    val name: String,
    val typeName: String,
    val typeId: Long,
    val note: String?,
    val round: Long,
    val tournamentName: String,
    val jockeyId: String?,
    val customId: Long?,
    val startingPosition: Long?,
    val startAt: Instant?,
    val betradarId: Long,
    val treeTypeId: Long,
    val infoNumber: Long,
    val order: Long,
    val odds: List<VirtualSportOfferOdd>,
    val bundle: Bundle,
) {
    /**
     * True only when the first odd links more than one starting position; empty odds or a null
     * link give false.
     */
    val isMultiplePlayers: Boolean
        get() = odds.firstOrNull()?.startingPositionLink?.size?.let { it > 1 } ?: false

    /**
     * Falls back to the starting position as text, e.g. 3 gives "3"; null when both are null.
     */
    fun resolveJockeyId(): String? = jockeyId ?: startingPosition?.toString()
}
