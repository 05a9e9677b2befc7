package com.selrevan.gui.components.tooling

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.theme.StsTheme

/**
 * A utility view used during the development process that wraps the input [content] in an
 * [Surface] that takes the background color from the theme.
 */
@Composable
fun Showcase(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    StsTheme {
        // Placed inside StsTheme so the Surface colour and the wrapped content both read that
        // theme's values.
        Surface(modifier = modifier, color = StsTheme.colors.background) {
            content()
        }
    }
}
