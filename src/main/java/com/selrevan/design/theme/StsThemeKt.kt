@file:JvmName("StsThemeKt")

package com.selrevan.design.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun StsTheme(content: @Composable () -> Unit) {
    // StsTheme.typography reads this provided value, while Material components below use
    // debugTypography.
    CompositionLocalProvider(LocalStsTypography provides stsTypography) {
        MaterialTheme(
            colors = stsDarkColors,
            typography = debugTypography,
            shapes = stsShapes,
            content = content
        )
    }
}
