/*
 * Draws a tooltip card: a white rounded panel holding caller content and an optional close icon,
 * with an arrow image drawn just above or just below the panel. The title and description overload
 * builds a text block and passes it to the slot overload. The slot overload stacks pointer, panel
 * and pointer in one Column, and emits only the pointer that matches the direction. The pointer's
 * side and inset come from the position and padding arguments. The previews at the end exercise
 * both overloads.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.orangeDark
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.pureWhite
import com.selrevan.design.theme.whitePure
import com.selrevan.gui.R

/**
 * Passes every layout argument through unchanged and fills the slot with TooltipContent, which
 * takes the row's free width.
 */
@Composable
fun Tooltip(
    title: String,
    description: String,
    arrowDirection: ArrowDirection,
    modifier: Modifier = Modifier,
    arrowPosition: ArrowPosition = ArrowPosition.Center,
    arrowPadding: Dp = 16.dp,
    onClose: (() -> Unit)? = null,
) {
    Tooltip(
        arrowDirection = arrowDirection,
        modifier = modifier,
        arrowPosition = arrowPosition,
        arrowPadding = arrowPadding,
        onClose = onClose
    ) {
        TooltipContent(title, description)
    }
}

/**
 * The content lambda runs with the panel Row as its receiver, so children can use weight and
 * vertical alignment. With no modifier width, the outer Column is as wide as its widest child,
 * normally the panel, so the pointer's Start and End line up with the panel edges.
 */
@Composable
fun Tooltip(
    arrowDirection: ArrowDirection,
    modifier: Modifier = Modifier,
    arrowPosition: ArrowPosition = ArrowPosition.Center,
    arrowPadding: Dp = 16.dp,
    onClose: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column places children in call order, so this branch puts the pointer above the
        // panel and the Down branch below puts it underneath. The when in TooltipPointer has no
        // else branch, so these two directions are the only cases and exactly one pointer is
        // drawn.
        if (arrowDirection == ArrowDirection.Up) {
            TooltipPointer(
                direction = arrowDirection,
                position = arrowPosition,
                arrowPadding = arrowPadding
            )
        }

        // Clip comes before background so the white fill takes the 8dp rounded corners. Padding
        // comes last so the content sits 8dp inside the filled area.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(whitePure)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // CloseButton is called after the caller's content, so the close icon, when shown,
                // is always the last item in the row.
                content.invoke(this)
                CloseButton(onClose)
            }
        }

        if (arrowDirection == ArrowDirection.Down) {
            TooltipPointer(
                direction = arrowDirection,
                position = arrowPosition,
                arrowPadding = arrowPadding
            )
        }
    }
}

@Composable
private fun RowScope.TooltipContent(title: String, description: String) {
    // weight(1f) gives the text the width left after the spacer and close icon, so long text wraps
    // instead of pushing the icon out of the panel.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 4.dp),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = inter,
                letterSpacing = 0.3.sp,
                lineHeight = 20.sp,
            ),
            color = neutral800
        )

        Text(
            text = description,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter,
                letterSpacing = 0.35.sp,
                lineHeight = 14.sp
            ),
            color = neutral800
        )
    }
}

@Composable
private fun ColumnScope.TooltipPointer(
    direction: ArrowDirection,
    position: ArrowPosition,
    arrowPadding: Dp,
) {
    val arrowImage = when (direction) {
        ArrowDirection.Up -> painterResource(R.drawable.ic_arrow_up_blue)
        ArrowDirection.Down -> painterResource(R.drawable.ic_arrow_down_blue)
    }

    // The alignment applies inside the outer Column, so Start and End place the arrow at the
    // panel's edges.
    val horizontalAlignment = when (position) {
        ArrowPosition.Start -> Alignment.Start
        ArrowPosition.Center -> Alignment.CenterHorizontally
        ArrowPosition.End -> Alignment.End
    }

    // Padding is applied before align, so it insets the arrow from the chosen edge. For example,
    // with Start and 16dp the arrow sits 16dp from the left edge. At Center the equal padding on
    // both sides keeps the arrow centred. The pureWhite tint makes the arrow match the panel.
    Icon(
        painter = arrowImage,
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = arrowPadding)
            .align(alignment = horizontalAlignment),
        tint = pureWhite
    )
}

// The close icon is only shown when a close handler is given.
@Composable
private fun RowScope.CloseButton(onClose: (() -> Unit)? = null) {
    // With a null handler neither the spacer nor the icon is emitted, so the content gets the
    // whole row width.
    if (onClose != null) {
        HorizontalSpacer(width = 18.dp)
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .noRippleClickable { onClose() },
            tint = neutral800
        )
    }
}

@Preview
@Composable
private fun TooltipUpArrow() {
    Tooltip(
        title = "title",
        description = "description",
        arrowDirection = ArrowDirection.Up,
        arrowPosition = ArrowPosition.Start,
        onClose = {}
    )
}

@Preview
@Composable
private fun TooltipDownArrow() {
    Tooltip(
        title = "title",
        description = "description",
        arrowDirection = ArrowDirection.Down,
        arrowPosition = ArrowPosition.Center,
        onClose = {}
    )
}

/**
 * The 200dp width forces both texts to wrap, which shows that the close icon keeps its place.
 */
@Preview(widthDp = 200)
@Composable
private fun TooltipLong() {
    Tooltip(
        title = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Mauris metus. Ut tempus purus at lorem. Nam sed tellus id magna elementum tincidunt. Suspendisse nisl.",
        description = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Mauris metus. Ut tempus purus at lorem. Nam sed tellus id magna elementum tincidunt. Suspendisse nisl.",
        arrowDirection = ArrowDirection.Up,
        arrowPosition = ArrowPosition.End,
        onClose = {}
    )
}

/**
 * No onClose is given here, so this preview shows the slot layout without a close icon.
 */
@Preview
@Composable
private fun TooltipDownArrowContent() {
    Tooltip(
        arrowDirection = ArrowDirection.Down,
        arrowPosition = ArrowPosition.Start,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_info_outline),
                tint = orangeDark,
                contentDescription = null
            )

            HorizontalSpacer(width = 12.dp)

            Text(
                text = "Text Tooltip with long text",
                color = neutral800,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = inter,
                    letterSpacing = 0.35.sp,
                    lineHeight = 20.sp,
                )
            )
        }
    )
}
