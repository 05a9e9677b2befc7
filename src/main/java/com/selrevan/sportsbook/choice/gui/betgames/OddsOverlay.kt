/*
 * Draws betting overlay elements over a stream, with each element placed at a fraction of the
 * parent's size. OddsOverlay stacks one full-size Layout per element and positions that element's
 * content inside it. OddElement turns each element into either a transparent tappable area or a
 * text badge. The private helpers map the element's OverlayButtonState to border, fill and text
 * colours.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.ultralight
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.domain.entity.OverlayButtonState
import com.selrevan.sportsbook.choice.domain.entity.StreamOverlayElement
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.StringDesc
import kotlin.math.roundToInt

@Composable
fun OddsOverlay(
    streamOverlayElements: List<StreamOverlayElement>,
    modifier: Modifier = Modifier,
) {

    // Each element gets its own Layout. Every Layout reports the parent's full max size, so all of
    // them overlap in this Box and each one places its child independently.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        streamOverlayElements.forEach { streamOverlayElement: StreamOverlayElement ->
            Layout(
                measurePolicy = MeasurePolicy { measurableList: List<Measurable>, constraints: Constraints ->

                    // Clickable areas get a minimum size relative to the bounded parent size
                    val newConstraints = if (
                        streamOverlayElement is StreamOverlayElement.ClickableArea &&
                        constraints.hasBoundedHeight &&
                        constraints.hasBoundedWidth
                    ) {
                        // An empty Box takes its size from the incoming minimum, so the clickable
                        // area gets its size only from these minimums. For example, maxWidth 400
                        // with widthPercent 0.25 gives minWidth 100.
                        constraints.copy(
                            minWidth = (constraints.maxWidth * streamOverlayElement.widthPercent).roundToInt(),
                            minHeight = (constraints.maxHeight * streamOverlayElement.heightPercent).roundToInt()
                        )
                    } else {
                        // Labels, and any measurement with an unbounded side, keep the parent
                        // constraints and size to their own text.
                        constraints
                    }

                    // Only the first measurable is used, because the content lambda emits a single
                    // OddElement.
                    val placeable: Placeable = measurableList[0].measure(newConstraints)
                    // Position is given as a fraction of the parent size
                    layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                        // The fractions are multiplied directly by the max size. For example,
                        // maxHeight 300 with marginPercentageTop 0.1 gives y = 30. placeRelative
                        // mirrors x in right-to-left layouts.
                        placeable.placeRelative(
                            x = (constraints.maxWidth * streamOverlayElement.marginPercentageLeft).roundToInt(),
                            y = (constraints.maxHeight * streamOverlayElement.marginPercentageTop).roundToInt(),
                        )
                    }
                },
                content = { OddElement(element = streamOverlayElement) }
            )
        }
    }
}

@Composable
internal fun OddElement(element: StreamOverlayElement) {
    // The same shape is shared by the background, the clip and the border, so the fill, the touch
    // ripple and the outline all share its corners.
    val shape = RoundedCornerShape(6.dp)
    when (element) {
        is StreamOverlayElement.ClickableArea -> {
            // The clip comes before selectable, so the selection indication is cut to the rounded
            // shape. The area stays enabled while LOADING, so only DISABLED blocks clicks.
            Box(
                modifier = Modifier
                    .background(color = Color.Transparent, shape = shape)
                    .clip(shape = shape)
                    .selectable(
                        selected = element.state == OverlayButtonState.SELECTED,
                        onClick = element.onClickListener,
                        enabled = element.state != OverlayButtonState.DISABLED,
                        role = Role.Button
                    )
            )
        }

        is StreamOverlayElement.Label -> {
            // The border is applied before the padding, so the padding sits inside the outline.
            // The 30dp minimum width keeps short odds from producing a narrow badge.
            Text(
                text = element.text.toString(LocalContext.current),
                modifier = Modifier
                    .background(color = background(element.state), shape = shape)
                    .defaultMinSize(minWidth = 30.dp)
                    .border(
                        width = 1.dp,
                        color = border(element.state),
                        shape = shape
                    )
                    .padding(horizontal = 3.dp, vertical = 1.dp),
                textAlign = TextAlign.Center,
                style = textStyle(element.state)
            )
        }

        else -> {}
    }
}

@Suppress("SameParameterValue")
@Composable
private fun border(state: OverlayButtonState): Color {
    // DISABLED, LOADING and IDLE share the neutral outline. For WON and SELECTED, this matches the
    // fill colour from background(), so no separate outline shows.
    return when (state) {
        OverlayButtonState.DISABLED -> neutral600
        OverlayButtonState.LOADING -> neutral600
        OverlayButtonState.IDLE -> neutral600
        OverlayButtonState.WON -> green200
        OverlayButtonState.SELECTED -> orange300
    }
}

@Suppress("SameParameterValue")
@Composable
private fun background(state: OverlayButtonState): Color {
    // Each of the five states is listed, so the when needs no else branch.
    return when (state) {
        OverlayButtonState.DISABLED -> neutral800
        OverlayButtonState.LOADING -> neutral800
        OverlayButtonState.IDLE -> neutral800
        OverlayButtonState.WON -> green200
        OverlayButtonState.SELECTED -> orange300
    }
}

@Composable
private fun textStyle(state: OverlayButtonState): TextStyle {

    // WON and SELECTED use dark text on their coloured fill. IDLE uses orange text, and DISABLED
    // and LOADING use a light colour.
    val fontColor = when (state) {
        OverlayButtonState.DISABLED -> ultralight
        OverlayButtonState.LOADING -> ultralight
        OverlayButtonState.IDLE -> orange200
        OverlayButtonState.WON -> neutral900
        OverlayButtonState.SELECTED -> neutral900
    }

    // Only the colour is replaced. The font settings come from the theme's notificationBadge
    // style.
    return StsTheme.typography.notificationBadge.copy(color = fontColor)
}


@Composable
private fun Preview() {
    Showcase {
        // OddElement is rendered directly here, without OddsOverlay, so the margin values do not
        // position anything. The IDLE state shows the neutral fill with orange text.
        OddElement(
            StreamOverlayElement.Label(
                marginPercentageTop = 10.0,
                marginPercentageLeft = 10.0,
                state = OverlayButtonState.IDLE,
                text = StringDesc.Raw("50.04")
            )
        )
    }
}
