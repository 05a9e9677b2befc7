/*
 * Draws an orange button that, while an operation runs, shows a thin bar sliding across it and
 * stops taking clicks. The main overload feeds one interaction source to both the press-colour
 * lookup and GradientButton, so pressing the button switches its colour. A LaunchedEffect keyed on
 * inProgress drives a shared Animatable from 0 to 1 in a loop, and each frame's value is passed to
 * MotionAlignment to place the bar. The text overload only wraps the main one with fixed text
 * styling. The private composables place a small box at fixed MotionAlignment values, and the
 * previews show each enabled/inProgress combination.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orange400
import com.selrevan.design.theme.progressIndicator

import cz.teldedex.sts.gui.rglimits.ButtonText
import cz.teldedex.sts.gui.rglimits.RGTypography

/**
 * Dims a disabled button, and is also always applied to the progress bar.
 */
private const val ALPHA_DISABLED_VISIBILITY = 0.6f

private const val ALPHA_FULL_VISIBILITY = 1.0f

/**
 * The bar is 80% as wide as the button, e.g. 160dp on a 200dp button.
 */
private const val PROGRESS_BAR_PERCENTAGE = 0.8f

/**
 * Orange gradient button with neutral900 text.
 * When clicked it will invoke the provided `onClick()` callback.
 * It can be disabled via `enabled` parameter.
 * When [inProgress], the button is disabled and a progress bar is displayed on the button.
 *
 * @param enabled Controls whether button is enabled.
 * @param inProgress Controls whether button is in progress.
 * @param onClick Invoked when user clicks on the button.
 * @param modifier Modifies layout of the button.
 * @param contentPadding Specifies padding of the button content (the text).
 * @param content Button content, e.g. [Text].
 */
@Composable
fun PrimaryButtonWithProgress(
    enabled: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so one source lives across recompositions; GradientButton reports presses into
    // it, and collectIsPressedAsState recomposes this function when the pressed state changes.
    val interactionSource = remember { MutableInteractionSource() }
    val colors =
        if (interactionSource.collectIsPressedAsState().value) {
            // Both gradient stops are the same colour, so the fill is effectively solid: orange400
            // while pressed, orange300 otherwise.
            listOf(orange400, orange400)
        } else {
            listOf(orange300, orange300)
        }

    // The same shape clips the outer Box and is given to GradientButton, so the button and the
    // overlaid bar share the rounded outline.
    val shape = RoundedCornerShape(6.dp)

    // looping offset animation
    val position = remember { Animatable(0f) }
    // When inProgress changes, the running coroutine is cancelled and restarted, which is what
    // stops the infinite animation.
    LaunchedEffect(inProgress) {
        if (inProgress) {
            // Never returns while inProgress stays true: each cycle goes from 0 to 1 over 1000 ms,
            // then jumps back to 0 (Restart).
            position.animateTo(1f, infiniteRepeatable(tween(1000), RepeatMode.Restart))
        } else {
            // Resets the position so the next progress run starts from 0.
            position.snapTo(0f)
        }
    }

    // Opacity depends only on enabled, so a button that is enabled and in progress stays fully
    // opaque even though it ignores clicks.
    Box(
        modifier =
            modifier
                .clip(shape)
                .alpha(if (enabled) ALPHA_FULL_VISIBILITY else ALPHA_DISABLED_VISIBILITY),
    ) {
        // Clicks are blocked if either flag blocks them: inProgress=true with enabled=true gives
        // enabled=false here.
        GradientButton(
            onClick = { onClick() },
            gradient = Brush.verticalGradient(colors),
            enabled = !inProgress && enabled,
            interactionSource = interactionSource,
            contentPadding = contentPadding,
            shape = shape,
            modifier = Modifier.fillMaxWidth(),
            content = content,
        )

        // Declared after the button, so the Box draws the bar on top of it. Its own 0.6 alpha
        // multiplies with the outer alpha: a disabled, in-progress button shows the bar at 0.6 ×
        // 0.6 = 0.36.
        if (inProgress) {
            Box(
                modifier =
                    Modifier
                        .alpha(ALPHA_DISABLED_VISIBILITY)
                        .height(3.dp)
                        .fillMaxWidth(fraction = PROGRESS_BAR_PERCENTAGE)
                        .background(progressIndicator)
                        .padding(bottom = 5.dp)
                        .align(MotionAlignment(position.value, 1f)),
            )
        }
    }
}

/**
 * Convenience overload for plain text. It uses the default contentPadding and makes enabled
 * default to true.
 */
@Composable
fun PrimaryButtonWithProgress(
    text: String,
    inProgress: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PrimaryButtonWithProgress(
        enabled = enabled,
        inProgress = inProgress,
        onClick = onClick,
        modifier = modifier,
    ) {
        // The text is drawn in neutral900, using the theme's button style with letter spacing
        // changed to 0.5sp.
        ButtonText(text = text, color = neutral900, topPadding = 4.dp, style = RGTypography.button.copy(letterSpacing = 0.5.sp))
    }
}

/**
 * Puts a 30dp green box inside a 100dp red strip, with 0.01 as MotionAlignment's first argument.
 */
@Composable
private fun AlignmentMotionAlmostStart() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 10.dp)
                .background(color = Color.Red),
    ) {
        Box(
            modifier =
                Modifier
                    .size(30.dp, 10.dp)
                    .background(color = Color.Green)
                    .align(MotionAlignment(0.01f, 0f)),
        )
    }
}

/**
 * Same layout as above, with first argument 0.99.
 */
@Composable
private fun AlignmentMotionAlmostEnd() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 10.dp)
                .background(color = Color.Red),
    ) {
        Box(
            modifier =
                Modifier
                    .size(30.dp, 10.dp)
                    .background(color = Color.Green)
                    .align(MotionAlignment(0.99f, 0f)),
        )
    }
}

/**
 * Same layout, with first argument 0.
 */
@Composable
private fun AlignmentMotionStart() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 10.dp)
                .background(color = Color.Red),
    ) {
        Box(
            modifier =
                Modifier
                    .size(30.dp, 10.dp)
                    .background(color = Color.Green)
                    .align(MotionAlignment(0f, 0f)),
        )
    }
}

/**
 * Same layout, with first argument 1.
 */
@Composable
private fun AlignmentMotionEnd() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 10.dp)
                .background(color = Color.Red),
    ) {
        Box(
            modifier =
                Modifier
                    .size(30.dp, 10.dp)
                    .background(color = Color.Green)
                    .align(MotionAlignment(1f, 0f)),
        )
    }
}

/**
 * Same layout, with first argument 0.5.
 */
@Composable
private fun AlignmentMotionCenter() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 10.dp)
                .background(color = Color.Red),
    ) {
        Box(
            modifier =
                Modifier
                    .size(30.dp, 10.dp)
                    .background(color = Color.Green)
                    .align(MotionAlignment(0.5f, 0f)),
        )
    }
}

/**
 * Enabled and idle: full opacity, no bar.
 */
@Preview
@Composable
private fun Simple() {
    Box(modifier = Modifier.padding(16.dp)) {
        PrimaryButtonWithProgress(
            text = "button text",
            inProgress = false,
            enabled = true,
            onClick = {},
        )
    }
}

/**
 * Disabled and idle: whole button at 0.6 alpha.
 */
@Preview
@Composable
private fun SimpleDisabled() {
    Box(modifier = Modifier.padding(16.dp)) {
        PrimaryButtonWithProgress(
            text = "button text",
            inProgress = false,
            enabled = false,
            onClick = {},
        )
    }
}

/**
 * In progress while enabled: full opacity, clicks blocked, sliding bar shown.
 */
@Preview
@Composable
private fun SimpleInProgress() {
    Box(modifier = Modifier.padding(16.dp)) {
        PrimaryButtonWithProgress(
            text = "button text",
            inProgress = true,
            enabled = true,
            onClick = {},
        )
    }
}

/**
 * In progress and disabled: dimmed button with the bar at combined 0.36 alpha.
 */
@Preview
@Composable
private fun SimpleInProgressDisabled() {
    Box(modifier = Modifier.padding(16.dp)) {
        PrimaryButtonWithProgress(
            text = "button text",
            inProgress = true,
            enabled = false,
            onClick = {},
        )
    }
}
