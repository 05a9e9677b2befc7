package cz.teldedex.sts.gui.view

import androidx.compose.material.Colors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.StsTypography

/**
 * Text in one of the theme's styles and a font colour, as the legacy button previews show it.
 */
@Composable
fun StsText(
    text: String,
    style: TextStyle,
    fontColor: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    Text(text = text, modifier = modifier, style = style, color = fontColor, textAlign = textAlign)
}

/** Bold 14 sp in the theme's button style. */
internal val StsTypography.sBold14: TextStyle
    get() = button.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)

/** Plain white of the legacy palette. */
internal val Colors.white: Color
    get() = Color.White
