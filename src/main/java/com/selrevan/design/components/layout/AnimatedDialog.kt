/*
 * Shows content in a dialog that slides in from the right when it first appears and slides back
 * out before it is dismissed. A trigger state starts false and is set true by a one-time effect,
 * so the content changes from hidden to visible and plays its enter animation. The dialog's own
 * dismiss request and the callback handed to content both go through one helper, which hides the
 * content, waits, then calls onDismiss.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AnimatedDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable (onDismiss: () -> Unit) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Starting false matters: if it began true, the content would show at once without sliding in.
    val animateTrigger = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        animateTrigger.value = true
    }

    Dialog(
        { dismiss(coroutineScope, animateTrigger, onDismiss) }
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = contentAlignment
        ) {
            DialogHorizontalAnimation(visible = animateTrigger.value) {
                content {
                    dismiss(coroutineScope, animateTrigger, onDismiss)
                }
            }
        }
    }
}

private fun dismiss(
    coroutineScope: CoroutineScope,
    animateTrigger: MutableState<Boolean>,
    onDismiss: () -> Unit
) {
    // The wait of 400 ms is longer than the 300 ms exit tween, so the slide-out ends before
    // onDismiss runs. The scope is tied to this composable, so if the dialog leaves composition
    // first, the coroutine is cancelled and onDismiss is never called.
    coroutineScope.launch {
        animateTrigger.value = false
        // Give the exit animation time to run before the dialog is dismissed.
        delay(400)
        onDismiss()
    }
}

@Composable
private fun DialogHorizontalAnimation(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // An offset of `it` is the content's full width, so 1080 px wide content starts at x = 1080
    // and leaves toward the right edge.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(300),
            initialOffsetX = { it }
        ),
        exit = slideOutHorizontally(
            animationSpec = tween(300),
            targetOffsetX = { it }
        ),
        content = content
    )
}
