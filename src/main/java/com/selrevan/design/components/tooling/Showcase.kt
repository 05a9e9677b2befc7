/*
 * Wraps sample content in StsTheme and a Surface filled with the theme's background color, passing
 * the given modifier to that Surface.
 */
package com.selrevan.design.components.tooling

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.theme.StsTheme

@Composable
fun Showcase(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    StsTheme {
        Surface(
            modifier = modifier,
            color = StsTheme.colors.background
        ) {
            content()
        }
    }
}
