/*
 * Animates a time filter offset height from its current pixel value down to zero over a 300ms
 * tween with no starting velocity. The value of each frame is passed to the callback, and the call
 * suspends until the animation ends.
 */
package com.selrevan.gui.filter

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

suspend fun animateTimeFilterOffsetHeight(
    timeFilterOffsetHeightPx: Float,
    onTimeFilterOffsetHeightChange: (Float) -> Unit
) =
    animate(
        initialValue = timeFilterOffsetHeightPx,
        targetValue = 0f,
        initialVelocity = 0f,
        animationSpec = tween(
            durationMillis = 300
        )
    ) { value, _ ->
        onTimeFilterOffsetHeightChange(value)
    }
