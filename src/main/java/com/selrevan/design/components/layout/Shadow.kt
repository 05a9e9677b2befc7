/*
 * Draws a gradient strip that runs top to bottom from shadowStart to shadowEnd. A scroll-aware
 * variant animates that strip in and out depending on whether a ScrollState has moved off its
 * start. The Spacer has no size of its own, so the caller's modifier must give it one.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.selrevan.design.theme.shadowEnd
import com.selrevan.design.theme.shadowStart

@Composable
 fun TopShadow(
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                listOf(
                    shadowStart,
                    shadowEnd,
                )
            )
        )
    )
}

 @Composable
 fun TopShadowOnScroll(
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Any nonzero scroll offset shows the shadow, and returning to 0 animates it away.
    AnimatedVisibility(visible = scrollState.value != 0) {
        TopShadow(modifier)
    }
}
