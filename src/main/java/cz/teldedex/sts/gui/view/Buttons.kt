/*
 * Provides two labelled button composables that share one label style: an orange filled button
 * whose fill shade follows its own pressed state, and an outlined button with orange300 text. The
 * filled button owns an interaction source and hands it to GradientButton, so presses on that
 * button recompose this function with the other colour. The two preview functions render each
 * button with a placeholder label and a no-op click.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orange400

import cz.teldedex.sts.gui.rglimits.ButtonText
import cz.teldedex.sts.gui.rglimits.RGTypography

@Composable
@Deprecated("Use Design System library")
fun ButtonOrange(buttonText: String, modifier: Modifier = Modifier, clickAction: () -> Unit) {
    // remember keeps one interaction source across recompositions; passing the same instance to
    // GradientButton below is what lets isPressed see presses on that button.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()
    // Each list repeats a single colour, so the vertical gradient paints one flat shade: orange400
    // while pressed, orange300 otherwise.
    val gradient = if (isPressed) listOf(orange400, orange400) else listOf(orange300, orange300)
    val brush = Brush.verticalGradient(gradient)
    val roundedShape = RoundedCornerShape(6.dp)
    // The caller's modifier is extended rather than replaced, gaining full width and 6 dp of
    // vertical padding.
    val buttonModifier = modifier.fillMaxWidth().padding(vertical = 6.dp)

    GradientButton(
        onClick = { clickAction() },
        gradient = brush,
        modifier = buttonModifier,
        interactionSource = interactionSource,
        shape = roundedShape
    ) {
        // The label is neutral900 on the orange fill, using the shared button typography with
        // letter spacing set to 0.5 sp.
        ButtonText(
            text = buttonText,
            color = neutral900,
            topPadding = 4.dp,
            style = RGTypography.button.copy(letterSpacing = 0.5.sp)
        )
    }
}

@Composable
fun ButtonOutlineGray(buttonText: String, modifier: Modifier = Modifier, clickAction: () -> Unit) {
    // Unlike ButtonOrange, the caller's modifier is passed through unchanged, and spacing comes
    // only from the padding of 6 dp top and 16 dp bottom.
    OutlinedButton(
        padding = PaddingValues(top = 6.dp, bottom = 16.dp),
        onClick = { clickAction() },
        modifier = modifier
    ) {
        // Same label settings as the orange button, but coloured orange300.
        ButtonText(
            text = buttonText,
            color = orange300,
            topPadding = 4.dp,
            style = RGTypography.button.copy(letterSpacing = 0.5.sp)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF204f78)
@Composable
fun ButtonOrangePreview() {
    // The empty trailing lambda gives the preview a click action that does nothing.
    ButtonOrange("Preview") {}
}

@Preview(showBackground = true, backgroundColor = 0xFF204f78)
@Composable
fun ButtonOutlinePreview() {
    ButtonOutlineGray("Preview") {}
}
