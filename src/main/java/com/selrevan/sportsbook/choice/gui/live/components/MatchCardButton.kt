/*
 * Draws an outlined button whose shape, border, background and text colors all come from StsTheme,
 * shows its label in upper case and passes clicks straight to the caller's callback; a preview
 * renders one sample inside Showcase.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.button
import com.selrevan.design.theme.buttonSurface
import com.selrevan.design.theme.onButtonSurface
import com.selrevan.design.theme.onButtonSurfaceBorder
import com.selrevan.gui.components.tooling.Showcase

@Composable
internal fun MatchCardButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and defaultMinSize only applies the 36dp
    // height when nothing earlier in that chain already sets a minimum.
    OutlinedButton(
        shape = StsTheme.shapes.button,
        border = BorderStroke(1.dp, StsTheme.colors.onButtonSurfaceBorder),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = StsTheme.colors.buttonSurface,
            contentColor = StsTheme.colors.onButtonSurface,
        ),
        modifier = modifier
            .defaultMinSize(
                minHeight = 36.dp,
            ),
        onClick = { onClick() },
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the preview's "DnB" always
        // reads "DNB".
        Text(
            text = text.uppercase(),
            style = StsTheme.typography.button,
        )
    }
}

@Composable
fun MatchCardButtonPreview() = Showcase {
    MatchCardButton(
        text = "DnB",
        onClick = {},
    )
}
