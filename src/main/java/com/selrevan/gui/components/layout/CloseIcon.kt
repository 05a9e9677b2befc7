/*
 * Draws the close glyph from the drawable resources, tinted with the given dialog theme's text
 * colour so it follows the light or dark palette.
 */
package com.selrevan.gui.components.layout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.teldedex.sts.R

@Composable
fun CloseIcon(
    theme: ContentDialogTheme
) {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "close",
        tint = theme.textColor,
    )
}
