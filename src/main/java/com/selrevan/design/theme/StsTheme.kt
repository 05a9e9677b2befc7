/*
 * Sets up the app theme: the StsTheme function provides a custom typography set and wraps content
 * in MaterialTheme with dark colors and shapes, and the StsTheme object reads these back during
 * composition.
 */
package com.selrevan.design.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

object StsTheme {
    val colors: Colors
        @Composable
        get() = MaterialTheme.colors

    val typography: StsTypography
        /**
         * Reads the set from LocalStsTypography, not MaterialTheme's typography.
         */
        @Composable get() = LocalStsTypography.current

    val shapes: Shapes
        @Composable get() = MaterialTheme.shapes

    val buttonPaddings: PaddingValues
        /**
         * Builds new padding on each read: 12dp per side horizontally, 8dp vertically.
         */
        @Composable get() = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp,
        )

    val headerBackground: Brush
        @Composable get() = Brush.verticalGradient(
            listOf(blueGradientStart, blueGradientEnd)
        )
}

@Composable
fun StsTheme(content: @Composable () -> Unit) {
    // Providing outside MaterialTheme lets content read both.
    CompositionLocalProvider(LocalStsTypography provides stsTypography) {
        MaterialTheme(
            colors = stsDarkColors,
            typography = debugTypography,
            shapes = stsShapes,
            content = content
        )
    }
}
