/*
 * Reports press state from raw motion events, which are only observed and never consumed. A down
 * reports true at once. An up or cancel reports false, delayed when the press was short so brief
 * taps still show as pressed.
 */
package com.selrevan.design.ext.modifier

import android.view.MotionEvent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.motionEventSpy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.pressedMotionEventSpy(
    pressedDelay: Long = 100,
    onPressed: (isPressed: Boolean) -> Unit
): Modifier = composed {
    // This scope is tied to the composition, so any pending release callback is cancelled when the
    // modifier leaves it.
    val coroutineScope = rememberCoroutineScope()

    this.motionEventSpy {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> onPressed(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // The times are copied into locals so the launched coroutine reads plain values,
                // not the event object.
                val downTime = it.downTime
                val eventTime = it.eventTime
                coroutineScope.launch {
                    // Example: down at 1000 ms and up at 1040 ms with a 100 ms delay gives 1100 >
                    // 1040, so false arrives 100 ms after the up, not after the remaining 60 ms.
                    if (downTime + pressedDelay > eventTime) {
                        delay(pressedDelay)
                    }
                    onPressed(false)
                }
            }
        }
    }
}
