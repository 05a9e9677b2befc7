package com.selrevan.design.components.controls

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.gui.R

/**
 * A collapsible item component with smooth animation.
 *
 * This component provides an accordion-style container that can expand or collapse
 * its content with an animation. It includes callbacks invoked when the content size
 * animation finishes in the opened or closed state.
 *
 * Example:
 * ```
 * CollapsibleItem(
 *     title = "Payment Methods",
 *     content = {
 *         // Content to show when expanded
 *     },
 *     onOpened = { size ->
 *         // size is the final size of the expanded content
 *     },
 *     onClosed = {
 *         // Called when the item is closed
 *     },
 *     animDuration = 450,
 *     contentPadding = PaddingValues(16.dp)
 * )
 * ```
 *
 * @param title The text to display as the header of the collapsible item
 * @param content The composable content to show/hide when the item is expanded/collapsed
 * @param modifier Optional [Modifier] for customizing the layout or appearance
 * @param onOpened Callback invoked with the content's [IntSize] when the item is fully opened
 * @param onClosed Callback invoked when the item is fully closed
 * @param animDuration Duration of the expand/collapse animation in milliseconds
 * @param contentPadding Padding to apply around the content
 */
@Composable
fun CollapsibleItem(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    onOpened: (IntSize) -> Unit = {},
    onClosed: () -> Unit = {},
    animDuration: Int = 450,
    contentPadding: PaddingValues = PaddingValues(12.dp)
) {
    // Always starts collapsed. The state is held only by remember, so it resets when the item
    // leaves composition.
    var isOpened by remember { mutableStateOf(false) }

    // Uses the same duration as the size animation, so the content fades in and out while it grows
    // and shrinks.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (isOpened) 1f else 0f,
        animationSpec = tween(durationMillis = animDuration)
    )
    // A 180° turn flips the dropdown arrow to point up while open.
    val arrowIconRotationAngle by animateFloatAsState(
        targetValue = if (isOpened) 180f else 0f,
        animationSpec = tween(durationMillis = animDuration)
    )
    // Shares animDuration so the height, alpha and arrow animations all finish together.
    val contentSizeAnimationSpec = tween<IntSize>(durationMillis = animDuration)
    // Remembered per callback pair so the listener changes only when the callbacks do. A target
    // height above 0 means the content finished opening; 0 means it finished closing. With empty
    // content and zero padding the opened height is also 0, so onClosed runs instead of onOpened.
    val onResize: (IntSize, IntSize) -> Unit = remember(onOpened, onClosed) {
        { _, targetSize ->
            if (targetSize.height > 0) {
                onOpened(targetSize)
            } else {
                onClosed()
            }
        }
    }

    // The outer clip rounds the whole card, including the body as it grows.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(liveMatch)
    ) {
        // The clip comes before clickable so the ripple keeps the rounded corners. The padding
        // comes after clickable so the padded area also takes taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    isOpened = !isOpened
                }
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                color = whiteSmooth,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 20.sp
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_dropdown_down),
                contentDescription = "",
                modifier = Modifier.rotate(arrowIconRotationAngle),
                tint = whiteSmooth
            )
        }
        // animateContentSize animates between the 0 and intrinsic heights set by getContentHeight.
        // Alpha comes after it in the chain, so the fade applies to the animated box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = contentSizeAnimationSpec,
                    finishedListener = onResize
                )
                .alpha(animatedAlpha)
        ) {
            Column(
                modifier = Modifier
                    .getContentHeight(isOpened)
                    .padding(contentPadding),
                content = content
            )
        }
    }
}

/**
 * The height is applied before the caller's padding, so when closed the padding sits inside the
 * 0.dp bound and the whole body collapses to nothing. Swapping the order would leave the padding
 * visible. When open, IntrinsicSize.Max sizes the column to its content's intrinsic height.
 */
private fun Modifier.getContentHeight(isOpened: Boolean): Modifier =
    if (isOpened) {
        this.height(IntrinsicSize.Max)
    } else {
        this.height(0.dp)
    }

@Composable
private fun Preview() {
    val titleTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = superMolotNeueExp,
        letterSpacing = 0.4.sp,
        lineHeight = 20.sp
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CollapsibleItem(
            title = "Collapsed item",
            content = {}
        )
        CollapsibleItem(
            title = "Collapsed item",
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "In the car, I just can't waitTo pick you up on our very first date\n" +
                                "Is it cool if I hold your hand?Is it wrong if I think it's lame to dance?\n" +
                                "Do you like my stupid hair?Would you guess that I didn't know what to wear?\n" +
                                "I'm just scared of what you think\n" +
                                "You make me nervous so I really can't eat",
                        color = mainTitle,
                        style = titleTextStyle
                    )
                    SecondaryButton(
                        text = "Button text",
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {}
                    )
                }
            }
        )
    }
}
