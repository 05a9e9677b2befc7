/*
 * A Compose bottom sheet with rounded top corners and a dark fill. It stacks an optional drag
 * handle, a title row with a close icon, a 1dp divider and then the caller's content in one
 * centered column. While inProgress is true, everything inside the fill is drawn at half opacity
 * and the close icon ignores clicks. The private previews render each variant with no-op
 * callbacks. The six internal lambdas each supply an empty 200dp-tall content block.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R

/**
 * Opacity for the sheet's inner content while inProgress is true; 0.5 fades the title, icon,
 * divider and content together, and 1 leaves them unchanged.
 */
private const val ALPHA_DISABLED_VISIBILITY = .5f
private const val ALPHA_FULL_VISIBILITY = 1f

@Deprecated("Use Design System library")
@Composable
fun CloseableBottomSheet(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    inProgress: Boolean = false,
    withHandle: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Clip comes before background, so the neutral900 fill gets the 20dp top corners. Alpha comes
    // after background and padding, so the dark fill stays fully opaque and only what is drawn
    // inside it fades.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(neutral900)
            .padding(top = 4.dp)
            .alpha(
                alpha = when {
                    // Only inProgress chooses the alpha: true gives 0.5, false gives 1.
                    inProgress -> ALPHA_DISABLED_VISIBILITY
                    else -> ALPHA_FULL_VISIBILITY
                }
            )
            .semantics { contentDescription = "Closeable Bottom Sheet" },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle and the row's top padding balance each other. Without a handle the title row
        // starts 4 + 8 = 12dp below the sheet top. With one it starts 4 + 4 (handle height) + 4 =
        // 12dp, so the title does not shift.
        if (withHandle) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .height(height = 4.dp)
                    .width(width = 48.dp)
                    .background(neutral500)
                    .clip(RoundedCornerShape(2.dp))
            )
        }
        Row(
            modifier = Modifier.padding(
                start = 8.dp,
                top = if (withHandle) 4.dp else 8.dp,
                end = 8.dp,
                bottom = 8.dp
            ).semantics { }
        ) {
            // Weight 1f gives the title all the row width the icon does not take, so a long title
            // wraps onto more lines instead of pushing the close icon out of the row.
            Text(
                text = title,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(8.dp)
                    .align(alignment = Alignment.CenterVertically)
                    .semantics { },
                color = neutral100,
                style = TextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 18.sp,
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 24.sp
                )
            )
            // remember keeps one interaction source across recompositions, so the ripple's press
            // state survives while the sheet redraws. The ripple is white to show against the dark
            // fill.
            val interactionSource = remember { MutableInteractionSource() }
            val indicationForeground = ripple(
                color = Color.White
            )
            // The 6dp clip comes before clickable, so the ripple stays inside a rounded square.
            // Padding comes after clickable, so the 8dp around the icon is part of the touch
            // target. Tint Unspecified keeps the drawable's own colors. enabled = !inProgress
            // means onCloseClick is not invoked while work is in progress.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                tint = Color.Unspecified,
                contentDescription = "close",
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indicationForeground,
                        enabled = !inProgress,
                        onClick = { onCloseClick() },
                    )
                    .padding(all = 8.dp)
            )
        }
        // The divider sits between the header and the caller's content. The content is then
        // emitted into the same Column, so it inherits ColumnScope and horizontal centering.
        Divider(
            thickness = 1.dp,
            modifier = Modifier.background(neutral500)
        )
        content()
    }
}

/**
 * Shared title used by several previews below.
 */
private val simpleTitle = "title"
private val simpleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "content",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

/**
 * Preview callbacks that do nothing, so tapping close in a preview has no effect.
 */
private val simpleOnCloseClick = {
    Unit //no operation
}

/**
 * Baseline preview: no handle, enabled, short title.
 */
@Preview(group = "simple", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun simpleCloseableBottomSheet() {
    CloseableBottomSheet(
        title = simpleTitle,
        inProgress = false,
        onCloseClick = simpleOnCloseClick,
        content = simpleContent
    )
}

private val withHandleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "content",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

private val withHandleOnCloseClick = {
    Unit //no operation
}

@Preview(group = "available", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun simpleCloseableBottomSheetWithHandle() {
    CloseableBottomSheet(
        title = simpleTitle,
        inProgress = false,
        withHandle = false,
        onCloseClick = withHandleOnCloseClick,
        content = withHandleContent
    )
}

/**
 * Long enough that the weighted title wraps next to the close icon.
 */
private val longTitle = "title that is super long and needs to be broken to multiple lines"

private val longTitleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "content",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

private val longTitleOnCloseClick = {
    Unit //no operation
}

@Preview(group = "simple", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun longTitleCloseableBottomSheet() {
    CloseableBottomSheet(
        title = longTitle,
        inProgress = false,
        onCloseClick = longTitleOnCloseClick,
        content = longTitleContent
    )
}

private val disabledContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "content",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

private val disabledOnCloseClick = {
    Unit //no operation
}

/**
 * Disabled state: the sheet's inner content is drawn at half opacity and the close icon is not
 * clickable.
 */
@Preview(group = "disabled", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun disabledCloseableBottomSheet() {
    CloseableBottomSheet(
        title = simpleTitle,
        inProgress = true,
        onCloseClick = disabledOnCloseClick,
        content = disabledContent
    )
}

/**
 * The empty text still carries 40dp padding on every side, so the content area keeps height below
 * the divider.
 */
private val disabledLongTitleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

private val disabledLongTitleOnCloseClick = {
    Unit //no operation
}

@Preview(group = "disabled", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun disabledLongTitleCloseableBottomSheet() {
    CloseableBottomSheet(
        title = longTitle,
        inProgress = true,
        onCloseClick = disabledLongTitleOnCloseClick,
        content = disabledLongTitleContent
    )
}

private val disabledLongTitleOnBackgroundContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "",
        color = Color.White,
        modifier = Modifier.padding(40.dp)
    )
}

private val disabledLongTitleOnBackgroundOnCloseClick = {
    Unit //no operation
}

@Preview(group = "disabled", showBackground = true, backgroundColor = 0x000000)
@Composable
private fun disabledLongTitleCloseableBottomSheetOnBackground() {
    // The red box sits behind the sheet. Red can appear only outside the clipped top corners,
    // because the dark fill itself is not faded by inProgress.
    Box(
        modifier = Modifier.background(
            color = Color.Red
        )
    ) {
        CloseableBottomSheet(
            title = longTitle,
            inProgress = true,
            onCloseClick = disabledLongTitleOnBackgroundOnCloseClick,
            content = disabledLongTitleOnBackgroundContent
        )
    }
}

/**
 * Internal content blocks. Each one emits an empty Box 200dp tall and can be passed as the sheet's
 * content argument.
 */
internal val `closeableBottomSheetLambda-1`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-2`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-3`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-4`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-5`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
internal val `closeableBottomSheetLambda-6`: @Composable ColumnScope.() -> Unit = {
    Box(Modifier.height(200.dp))
}
