/*
 * Describes elements drawn over a stream, each with a button state and a position set by top and
 * left margins in percent. A Label shows text, and a ClickableArea is a region sized in percent
 * that runs its listener when clicked.
 */
package com.selrevan.sportsbook.choice.domain.entity

import dev.icerock.moko.resources.desc.StringDesc

sealed interface StreamOverlayElement {
    val state: OverlayButtonState
    val marginPercentageTop: Double
    val marginPercentageLeft: Double

    data class Label(
        val text: StringDesc,
        override val state: OverlayButtonState,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double
    ) : StreamOverlayElement

    /**
     * Data-class equality also compares the listener, by reference.
     */
    data class ClickableArea(
        val widthPercent: Double,
        val heightPercent: Double,
        val onClickListener: () -> Unit,
        override val state: OverlayButtonState,
        override val marginPercentageTop: Double,
        override val marginPercentageLeft: Double
    ) : StreamOverlayElement
}
