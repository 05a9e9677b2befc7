package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme

/**
 * Both lambdas show the same hard-coded, unlocalised label inside the button row.
 */
internal val `gradientButtonLambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "Button text")
}
internal val `gradientButtonLambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Button text")
}

/**
 * A gradient button.
 *
 * If either the [elevation] or [border] parameters are non-null, then a shadow and/or border will
 * be drawn around the button, in the same [shape]. Otherwise, no shadow or border will be drawn.
 *
 * @param onClick will be called when the user clicks the button
 * @param gradient displayed as background
 * @param modifier Modifier to be applied to the button
 * @param enabled Controls the enabled state of the button. When `false`, this button will not
 * be clickable
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 * emitting [Interaction]s for this button. You can use this to change the button's appearance
 * or preview the button in different states.
 * @param elevation [ButtonElevation] used to resolve the elevation for this button in
 * different states. This controls the size of the shadow below the button. See
 * [ButtonDefaults.elevation].
 * @param shape Defines the button's shape as well as its shadow (when [elevation] is non-null).
 * When [border] is non-null, this will also be used to draw its border.
 * @param border Optional border to draw on top of the button, in the same [shape]
 * @param contentColor color to apply to the button's content
 * @param disabledContentColor color to apply to the button's content when disabled
 * @param contentPadding the spacing values to apply internally between the container and the content
 * @param content The content of the button
 */
@Deprecated("Use Design System library")
@Composable
fun GradientButton(
    onClick: () -> Unit,
    gradient: Brush,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    contentColor: Color = MaterialTheme.colors.onSurface,
    disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    contentPadding: PaddingValues = StsTheme.buttonPaddings,
    content: @Composable RowScope.() -> Unit
) {
    // A null elevation resolves to 0.dp, so no shadow is drawn. The value follows enabled state
    // and interactions, such as a press, through interactionSource.
    val surfaceElevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp
    // When enabled is false, the same flag also turns off clickable, so the dimmed button ignores
    // taps.
    val resolvedContentColor = if (enabled) {
        contentColor
    } else {
        disabledContentColor
    }
    // Order matters: the shadow modifier clips to shape first, so the gradient and the ripple stay
    // inside the shape. The Surface is transparent so the gradient shows through it. Its elevation
    // is 0.dp because the shadow modifier already draws the shadow.
    Surface(
        modifier = modifier
            .shadow(elevation = surfaceElevation, shape = shape, clip = true)
            .background(gradient)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            ),
        shape = shape,
        color = Color.Transparent,
        contentColor = resolvedContentColor.copy(alpha = 1f),
        border = border,
        elevation = 0.dp
    ) {
        // The colour goes to the Surface at full alpha, and its alpha goes here instead. Material
        // content combines LocalContentColor with LocalContentAlpha, so a content colour at alpha
        // 0.5 is drawn at 0.5.
        CompositionLocalProvider(
            LocalContentAlpha provides resolvedContentColor.alpha
        ) {
            // The padding sits inside the clickable area, so taps on it still trigger onClick.
            Row(
                modifier = Modifier.padding(contentPadding),
                content = content
            )
        }
    }
}

@Composable
@Preview
fun GradientButtonEnabledPreview() {
    val gradient = Brush.verticalGradient(listOf(Color.Blue, Color.Cyan))
    GradientButton(
        onClick = {},
        enabled = true,
        gradient = gradient,
        modifier = Modifier.fillMaxWidth()
    ) {
        StsText(
            text = "Button",
            style = StsTheme.typography.sBold14,
            fontColor = StsTheme.colors.white,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the disabled state. The text sets its own fontColor, so only the ripple and click are
 * turned off.
 */
@Composable
@Preview
fun GradientButtonDisabledPreview() {
    val gradient = Brush.verticalGradient(listOf(Color.Blue, Color.Cyan))
    GradientButton(
        onClick = {},
        enabled = false,
        gradient = gradient,
        modifier = Modifier.fillMaxWidth()
    ) {
        StsText(
            text = "Button",
            style = StsTheme.typography.sBold14,
            fontColor = StsTheme.colors.white,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
