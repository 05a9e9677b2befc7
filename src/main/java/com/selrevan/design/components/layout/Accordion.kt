/*
 * Renders a collapsible panel whose open state lives only inside Accordion. Accordion remembers
 * the flag and passes it, plus a lambda that flips it, to AccordionHeading. The heading draws the
 * title and a chevron, and reports taps back through that lambda. Accordion then feeds the flag to
 * AnimatedVisibility, which animates the caller's content in or out below the heading. A preview
 * composes a collapsed instance.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.accordionBackground
import com.selrevan.design.theme.accordionHeading
import com.selrevan.design.theme.accordionHeadingBackground
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.R

/**
 * A expandable accordion that can hold any [content].
 * The [content] is shown when the accordion is expanded.
 * @param title text to show in the accordion heading.
 * @param isExpandedByDefault if `true`, the accordion is expanded by default.
 * @param content shown below the heading while the accordion is expanded.
 */
@Composable
fun Accordion(
    title: String,
    modifier: Modifier = Modifier,
    isExpandedByDefault: Boolean = false,
    content: @Composable () -> Unit
) {
    // remember has no key, so isExpandedByDefault only seeds the first composition; passing a
    // different value later does not change an accordion already on screen.
    var isExpanded by remember { mutableStateOf(isExpandedByDefault) }
    // clip comes before background so the fill is cut to the 8.dp rounded corners; the heading
    // clips to the same radius so its corners line up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(accordionBackground)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            AccordionHeading(
                title = title,
                isExpanded = isExpanded,
                onExpand = { isExpanded = !isExpanded },
            )
            // Enter and exit both use tween() with its default duration and easing, and content
            // stays composed only while visible or animating out.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandIn(animationSpec = tween()),
                exit = shrinkOut(animationSpec = tween())
            ) {
                content()
            }
        }
    }
}

/**
 * This is the header of the [Accordion] component.
 *
 * @param title text to show in the accordion heading.
 * @param isExpanded flag if the accordion is expanded.
 * @param onExpand called when the accordion should be expanded or collapsed.
 */
@Composable
fun AccordionHeading(
    title: String,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onExpand: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(accordionHeadingBackground)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onExpand
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left after the icon button, pushing the chevron to
        // the row's end edge.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            color = accordionHeading,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                lineHeight = 24.sp
            ),
        )
        // The button calls the same onExpand as the row, so tapping the icon or the text toggles
        // alike.
        IconButton(onClick = onExpand) {
            // Chevron points up while expanded and down while collapsed, following isExpanded from
            // the caller.
            Icon(
                painter = painterResource(id = if (isExpanded) R.drawable.ic_chevron_up_16 else R.drawable.ic_chevron_down_16),
                contentDescription = "expand",
                tint = accordionHeading
            )
        }
    }
}

@Preview
@Composable
fun AccordionPreview(modifier: Modifier = Modifier) {
    // Starts collapsed; the nested heading has a no-op onExpand and fixed isExpanded, so it always
    // shows an up chevron and tapping it does nothing.
    Accordion(
        title = "Accordion heading",
        modifier = modifier,
        isExpandedByDefault = false,
        content = { AccordionHeading(title = "Heading", isExpanded = true, onExpand = {}) }
    )
}
