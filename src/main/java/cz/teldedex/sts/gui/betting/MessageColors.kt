/*
 * Groups a message palette: a background and matching foreground colour for each of four
 * severities, plus one button colour.
 */
package cz.teldedex.sts.gui.betting

import androidx.compose.ui.graphics.Color

data class MessageColors(
    val info: Color,
    val onInfo: Color,
    val success: Color,
    val onSuccess: Color,
    val warning: Color,
    val onWarning: Color,
    val error: Color,
    val onError: Color,
    val button: Color
)
