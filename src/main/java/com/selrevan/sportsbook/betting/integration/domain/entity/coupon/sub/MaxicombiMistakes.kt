/*
 * Serializable value pairing a mistake count with its win range bounds.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import kotlinx.serialization.Serializable

@Serializable
data class MaxicombiMistakes(
    val count: Int,
    val winFrom: Double,
    val winTo: Double,
)
