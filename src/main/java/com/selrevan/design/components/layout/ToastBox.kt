/*
 * Renders content with toasts layered over it at the top-start of a Box, one animated entry per
 * item in ToastState.items. The first overload supplies Toast as the renderer and passes
 * everything to the second. Each item starts hidden and is switched to visible after its first
 * composition, so its enter transition plays. It animates out once its isVisible becomes false.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ToastBox(
    state: ToastState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Passes Toast as the renderer for each item.
    ToastBox(
        state = state,
        toast = { Toast(it) },
        modifier = modifier,
        content = content
    )
}

@Composable
fun ToastBox(
    state: ToastState,
    toast: @Composable (ToastData) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Each toast slides down from above while it expands, fades and scales in. The offset lambda
    // is remembered per density, so it is rebuilt only when density changes. At density 2.0 it
    // yields -200 px.
    val enterTransition =
        slideInVertically(initialOffsetY = remember(density) { { -with(density) { 100.dp.roundToPx() } } }) +
                expandVertically(expandFrom = Alignment.Top) +
                fadeIn(initialAlpha = 0.0f) +
                scaleIn(initialScale = 0.8f)
    // Each toast leaves by sliding 125 dp down, the opposite way from the enter slide, while it
    // shrinks, fades and scales to 0.8.
    val exitTransition =
        slideOutVertically(targetOffsetY = remember(density) { { with(density) { 125.dp.roundToPx() } } }) +
                shrinkVertically() +
                fadeOut(targetAlpha = 0.0f) +
                scaleOut(targetScale = 0.8f)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Content is composed first, so the toasts composed after it in the same Box draw on top.
        content()

        state.items.forEach { toastData ->
            val itemAppeared = remember { mutableStateOf(false) }

            // Flip to visible after the first composition so the enter animation runs
            LaunchedEffect(Unit) {
                itemAppeared.value = true
            }

            // When toastData.isVisible turns false, the exit animation plays while the item is
            // still in state.items.
            AnimatedVisibility(
                visible = itemAppeared.value && toastData.isVisible,
                enter = enterTransition,
                exit = exitTransition
            ) {
                // The caller's composable draws the toast, and this wrapper adds only the
                // animation.
                toast(toastData)
            }
        }
    }
}
