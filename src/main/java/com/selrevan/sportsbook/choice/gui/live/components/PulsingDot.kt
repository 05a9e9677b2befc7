/*
 * Draws a filled circle that pulses now and then: after an idle wait it grows quickly, springs
 * back with a bouncy overshoot, then waits again. A coroutine from LaunchedEffect drives a
 * remembered Animatable, and the Canvas reads its value inside graphicsLayer.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearOutSlowInEasing
import com.selrevan.gui.components.tooling.Showcase
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun PulsingDot(
    size: Dp,
    modifier: Modifier = Modifier,
    pulseScale: Float = 1.6f,
    color: Color = MaterialTheme.colors.primary,
    idleDurationMillis: Int = 3000,
) {
    val scaleAnim = remember { Animatable(1f) }
    // Keyed on idleDurationMillis alone, so changing it cancels this loop and restarts it with a
    // fresh idle wait.
    LaunchedEffect(idleDurationMillis) {
        if (!isActive) return@LaunchedEffect
        delay(idleDurationMillis.toLong())
        while (true) {
            // With pulseScale 1.6, a 32.dp dot is drawn about 51.2.dp wide at its peak, while its
            // layout size stays 32.dp.
            scaleAnim.animateTo(pulseScale, tween(durationMillis = 100, easing = LinearOutSlowInEasing))
            scaleAnim.animateTo(1f, spring(dampingRatio= Spring.DampingRatioHighBouncy, stiffness = Spring.StiffnessMediumLow))
            if (!isActive) return@LaunchedEffect
            delay(idleDurationMillis.toLong())
        }
    }
    // The value is read inside the graphicsLayer block, so each animation frame updates only the
    // layer, without recomposition or relayout.
    Canvas(modifier.size(size).graphicsLayer {
        scaleX = scaleAnim.value
        scaleY = scaleAnim.value
    }) {
        drawCircle(color)
    }
}

@Preview
@Composable
private fun PulsingDotPreview() = Showcase {
    // The gray background sits outside the scaled layer, so it shows the fixed 32.dp bounds while
    // the dot grows past them.
    PulsingDot(32.dp, Modifier.background(Color.Gray))
}
