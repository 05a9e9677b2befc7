/*
 * Provides a helper that turns pixel sizes into dp, and a wrapper that hides content without
 * giving up its layout space. Visibility records its Box size on every change. Once a nonzero size
 * is known, hiding swaps the content for a Spacer of that size, so the surrounding layout keeps
 * its place.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * Uses the current LocalDensity, so it must be called during composition; for example, 300 by 120
 * px at density 2 gives 150 by 60 dp.
 */
@Composable
fun toDpSize(size: IntSize): DpSize {
    val density = LocalDensity.current
    return DpSize(
        width = with(density) { size.width.toDp() },
        height = with(density) { size.height.toDp() }
    )
}

/**
 * Shows [content] when [visible]; when hidden, keeps the last measured size as an empty spacer.
 */
@Composable
fun Visibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val measuredSize = remember { mutableStateOf(IntSize.Zero) }
    // While no nonzero size has been recorded, content is shown even when visible is false, so it
    // is measured once before the spacer takes over. Content that measures zero is therefore
    // always shown.
    val showContent = visible || measuredSize.value == IntSize.Zero

    Box(
        modifier = modifier.onSizeChanged { newSize ->
            if (newSize != measuredSize.value) {
                measuredSize.value = newSize
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        if (showContent) {
            content()
        } else {
            // The spacer takes the last recorded Box size, so the Box measures the same and the
            // recorded size stays stable while hidden.
            Spacer(modifier = Modifier.size(size = toDpSize(measuredSize.value)))
        }
    }
}

private operator fun DpSize.plus(dp: Dp): DpSize {
    return DpSize(width = width + dp, height = height + dp)
}
