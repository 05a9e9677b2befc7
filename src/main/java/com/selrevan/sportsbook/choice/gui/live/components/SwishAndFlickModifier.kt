/*
 * Animates a composable's vertical offset so that each change of the target y first swings a set
 * distance away from the new target over 200 ms, then springs onto it. Across recompositions the
 * modifier keeps the last settled y and one Animatable. It restarts a coroutine whenever the
 * target offset changes and applies the animated value as a layer translation, so the target x is
 * never used. A preview moves a dot between two offsets every second.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.tooling.Showcase

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun Modifier.swishAndFlick(
  targetOffset: DpOffset,
  swishDistance: Dp,
): Modifier {
  return composed {
    // This only updates after both animations finish, so if the target changes mid-animation the
    // restarted effect swishes relative to the old settled y.
    var lastTargetY: Dp by remember { mutableStateOf(targetOffset.y) }
    val yOffsetAnimatable = remember {
      Animatable(
        lastTargetY,
        TwoWayConverter(
          convertToVector = { dp: Dp -> AnimationVector(dp.value) },
          convertFromVector = { vector -> Dp(vector.value) }
        )
      )
    }

    LaunchedEffect(targetOffset) {
      if (targetOffset.y != lastTargetY) {
        // Swing briefly away from the new target before springing onto it.
        val swishDirection = if (targetOffset.y > lastTargetY) -1 else 1

        yOffsetAnimatable.animateTo(
          targetValue = lastTargetY + (swishDistance * swishDirection),
          animationSpec = tween(200, easing = FastOutLinearInEasing)
        )

        yOffsetAnimatable.animateTo(
          targetValue = targetOffset.y,
          animationSpec = spring(stiffness = 1500f, dampingRatio = .5f)
        )

        lastTargetY = targetOffset.y
      }
    }

    graphicsLayer {
      translationX = 0f
      // The animated value is read inside the layer block, so each frame updates only the layer.
      translationY = yOffsetAnimatable.value.toPx()
    }
  }
}

@Preview
@Composable
private fun SwishAndFlickPreview() {
  var dotOffset by remember { mutableStateOf(DpOffset.Zero) }

  Showcase {
    PulsingDot(
      size = 4.dp,
      modifier = Modifier
        .padding(100.dp)
        .swishAndFlick(targetOffset = dotOffset, swishDistance = 5.dp)
    )
  }

  // Alternates between 16.dp and zero each second, which shows both swish directions.
  LaunchedEffect(Unit) {
    delay(1000L)
    while (isActive) {
      dotOffset = DpOffset(0.dp, 16.dp)
      delay(1000L)
      dotOffset = DpOffset.Zero
      delay(1000L)
    }
  }
}
