/*
 * Builds the domain Oppty from a REST oppty response and odds that were mapped beforehand. Most
 * missing numbers and texts are replaced with defaults, while opptyInfoNumber and idOpptyType pass
 * through unchanged.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.extensions.parseBoolean
import com.selrevan.core.domain.tools.toTimestamp
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle

/**
 * Arguments are positional, so their order must match Oppty's constructor. A missing idOppty
 * becomes -1, while a missing idGame, type order or handicap becomes 0.
 */
fun OpptyResponse.toDomainOppty(odds: List<Odd>) = Oppty(
    this.idOppty ?: -1L,
    this.idGame ?: 0L,
    this.opptyTypeName.orEmpty(),
    this.opptyName.orEmpty(),
    this.opptyNote.orEmpty(),
    this.opptyHandicapValue ?: 0.0,
    Oppty.OpptyState.getById(this.active),
    this.opptyTypeOrder ?: 0L,
    odds,
    parseBoolean(this.opptyTypeCanBeMain),
    this.opptyInfoNumber,
    this.opptyTypeBundleName?.let {
        // A one-entry bundle list is built only when a bundle name exists; otherwise this argument
        // is null, not an empty list.
        listOf(
            OpptyBundle.create(
                it,
                this.opptyTypeBundleOrder
            )
        )
    },
    this.aggOpptyTimestamp.toTimestamp(true),
    parseBoolean(this.opptyTypeGamer),
    this.opptyTypeAllowCombination ?: "00000000",
    this.idOpptyType
)
