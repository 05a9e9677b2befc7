/*
 * Draws a text button with a 6dp rounded outline whose border and fill colors swap while it is
 * pressed, plus two previews for the enabled and disabled states. One interaction source is kept
 * across recompositions, its pressed state is read, and the same source is passed to TextButton so
 * the colors follow real presses.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.orangeTransparent15
import com.selrevan.design.theme.orangeTransparent5
import com.selrevan.design.theme.transparent

@Deprecated(message = "Use Design System library")
@Composable
fun OutlinedButton(
    padding: PaddingValues,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // remember keeps one source across recompositions, so the pressed state is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // When pressed, the border turns transparent and the fill deepens from orangeTransparent5 to
    // orangeTransparent15.
    val borderColor = if (isPressed) transparent else orangeTransparent15
    val backgroundColor = if (isPressed) orangeTransparent15 else orangeTransparent5

    // Padding comes first so the spacing sits outside the border, and clip precedes background so
    // the fill gets rounded corners; the caller's modifier is chained after this styling rather
    // than replacing it.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .padding(padding)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .then(modifier),
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        content()
    }
}

@Preview
@Composable
fun OutlinedButtonPreview() {
    OutlinedButton(padding = PaddingValues(10.dp), modifier = Modifier.fillMaxWidth()) {
        Text(text = "Test", fontWeight = FontWeight.SemiBold)
    }
}

@Preview
@Composable
fun OutlinedButtonPreviewDisabled() {
    OutlinedButton(padding = PaddingValues(10.dp), modifier = Modifier.fillMaxWidth(), enabled = false) {
        Text(text = "Disabled")
    }
}
