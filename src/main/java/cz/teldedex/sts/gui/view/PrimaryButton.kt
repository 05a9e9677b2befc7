/*
 * Provides an orange rounded button in three overloads. The content-slot overload tracks press
 * state and hands a press-dependent brush, a 6 dp shape and padding to GradientButton. The text
 * and image overloads build their content and delegate to it. The previews render each form.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orange400
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.rglimits.ButtonText
import cz.teldedex.sts.gui.rglimits.RGTypography

@Preview
@Composable
private fun PrimaryButtonPreview() =
    PrimaryButton(text = "button text", onClick = {}, modifier = Modifier.fillMaxWidth())

/**
 * Shows the caption line stacked above the main label.
 */
@Preview
@Composable
private fun PrimaryButtonCaptionPreview() =
    PrimaryButton(text = "Pobierz aktualizację", onClick = {}, modifier = Modifier.fillMaxWidth(), caption = "58.2 Mb")

/**
 * A white background with outer padding shows how the button sits inside a padded container.
 */
@Preview
@Composable
private fun PaddedPrimaryButtonPreview() = Box(modifier = Modifier.background(Color.White)) {
    PrimaryButton(text = "button text", onClick = {}, modifier = Modifier
        .fillMaxWidth()
        .padding(all = 16.dp))
}

@Preview
@Composable
private fun ImagePrimaryButtonPreview() =
    PrimaryButton(image = painterResource(R.drawable.header_add_deposit), onClick = {})

/**
 * Only this slot overload carries the deprecation, but the text and image overloads call it, so
 * changes here reach them too.
 */
@Deprecated("Use Design System library")
@Composable
public fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = StsTheme.buttonPaddings,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The same interaction source is passed to GradientButton, so presses reported through it
    // drive pressed and the brush colour.
    val interactionSource = remember { MutableInteractionSource() }
    // This is read as state, so each press or release recomposes and swaps the brush.
    val pressed by interactionSource.collectIsPressedAsState()
    // Darker orange while the button is held down
    val brush = Brush.verticalGradient(
        if (pressed) listOf(orange400, orange400) else listOf(orange300, orange300)
    )
    // The corner radius is fixed and cannot be set by callers.
    val shape = RoundedCornerShape(size = 6.dp)
    GradientButton(
        onClick = { onClick() },
        gradient = brush,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        contentPadding = contentPadding
    ) {
        // Content is placed as given; callers such as the text overload do their own layout.
        content()
    }
}

/**
 * Uses the default theme button paddings because no contentPadding is passed on.
 */
@Composable
public fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    caption: String? = null,
    enabled: Boolean = true,
) {
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null caption, only the main label is drawn and no space is reserved above it.
            caption?.let {
                // The caption keeps ButtonText's default bottom padding, which separates it from
                // the label below; the label sets its own to zero.
                ButtonText(
                    text = it,
                    color = neutral900,
                    topPadding = 0.dp,
                    style = RGTypography.button.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.7.sp
                    )
                )
            }
            ButtonText(
                text = text,
                color = neutral900,
                topPadding = 0.dp,
                bottomPadding = 0.dp,
                style = RGTypography.button.copy(letterSpacing = 0.5.sp)
            )
        }
    }
}

@Composable
public fun PrimaryButton(
    image: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imagePadding: PaddingValues = PaddingValues(0.dp),
) {
    // Enabled is not passed, so image buttons always take the default of true, and imagePadding
    // replaces the theme paddings (zero by default).
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = imagePadding
    ) {
        // A null content description gives the image no accessibility label.
        Image(painter = image, contentDescription = null)
    }
}
