/*
 * Describes where an overlay element sits on a video, decoded with kotlinx.serialization as a
 * sealed polymorphic type. The class discriminator value ("value", "label" or "clickable_area")
 * picks the subclass, and every variant carries a group id plus top and left margin percentages.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AppInfoVideoOverlayPosition {
    /**
     * Declared on the interface so callers can read it without checking which variant was decoded.
     */
    val groupId: Long
    val marginPercentageTop: Double
    val marginPercentageLeft: Double

    @Serializable
    @SerialName("value")
    data class Value(
        override val groupId: Long,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double
    ) : AppInfoVideoOverlayPosition

    @Serializable
    @SerialName("label")
    data class Label(
        override val groupId: Long,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double
    ) : AppInfoVideoOverlayPosition

    /**
     * This is the only variant with a size, given as height and width percentages. Its constructor
     * lists the left margin before the top, which is harmless for JSON because fields are matched
     * by name.
     */
    @Serializable
    @SerialName("clickable_area")
    data class ClickableArea(
        override val groupId: Long,
        val heightPercentage: Double,
        val widthPercentage: Double,
        override val marginPercentageLeft: Double,
        override val marginPercentageTop: Double,
    ) : AppInfoVideoOverlayPosition
}
