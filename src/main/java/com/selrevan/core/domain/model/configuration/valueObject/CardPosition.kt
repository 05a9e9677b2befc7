/*
 * Serializable card height, width and top and left margins as percentages; each field defaults to
 * -1.0 when omitted.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class CardPosition (
    val heightPercentage: Double = -1.0,
    val widthPercentage: Double = -1.0,
    val marginPercentageTop: Double = -1.0,
    val marginPercentageLeft: Double = -1.0
)
