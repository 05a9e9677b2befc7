/*
 * Describes elements positioned over a video as a closed set of three serializable variants, which
 * kotlinx.serialization encodes polymorphically. Every variant carries a group id and top and left
 * margins in percentages.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
sealed interface VideoOverlayButton {

    val groupId: Long
    val marginPercentageTop: Double
    val marginPercentageLeft: Double

    /**
     * Only variant with its own size, giving height and width as percentages alongside the
     * margins.
     */
    @Serializable
    data class ClickableArea(
        override val groupId: Long,
        val heightPercentage: Double,
        val widthPercentage: Double,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double,
    ) : VideoOverlayButton

    @Serializable
    data class Label(
        override val groupId: Long,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double,
    ) : VideoOverlayButton

    @Serializable
    data class Value(
        override val groupId: Long,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double,
    ) : VideoOverlayButton
}
