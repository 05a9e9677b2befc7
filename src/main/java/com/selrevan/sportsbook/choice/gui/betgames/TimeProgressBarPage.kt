/*
 * Draws three horizontal progress bars that fill from the left in proportion to a value between 0
 * and 1, with a preview that shows them together. Each bar clamps its input, animates it with
 * animateFloatAsState and uses the animated value both for the fill width and for a red, orange or
 * green colour from progressColor. TimeProgressBar differs from the others: given a Playback.Start
 * it animates from the start's initialProgress down to zero over countdownMillis. When that
 * finishes it switches itself to Playback.Stop and reports the final progress through onStop.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.green200
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.red50
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.ui.betgames.Playback

@Preview
@Composable
fun TimeProgressBarPreview() {
    Showcase {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The bar's onStop callback toggles this state too, so the button label goes back to
            // "Start" when a countdown ends by itself.
            var playback: Playback by remember { mutableStateOf(Playback.Stop)}
            val countdownMillis = 20_000
            OutlinedButton(onClick = {playback = toggle(playback, countdownMillis)}) {
                Text(text = if (playback is Playback.Start)"Stop" else "Start")
            }

            TimeProgressBar(
                playback = playback,
                modifier = Modifier.padding(8.dp),
            ) {
                playback = toggle(playback, countdownMillis)
            }

            SmallPercentProgressBar(
                progress = 0.12f,
                modifier = Modifier.padding(horizontal = 8.dp),
                animationSpec = tween(durationMillis = 3000, easing = LinearEasing),
            )

            LargePercentProgressBar(
                progress = 0.12f,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}

@Composable
fun TimeProgressBar(
    playback: Playback,
    modifier: Modifier = Modifier,
    onStop: (progress: Float) -> Unit = {}
) {
    // Keyed on playback, so a new value from the caller replaces any Stop that the finished
    // animation set locally.
    var currentPlayback: Playback by remember(playback) { mutableStateOf(playback) }
    BoxWithConstraints(
        modifier = modifier
            .height(4.dp)
            .background(neutral800)
    ) {
        // Copies the delegated state into a local val, because Kotlin cannot smart cast a
        // delegated property to Playback.Start.
        val playback = currentPlayback
        if (playback is Playback.Start) {
            // Only remembered while the Start branch is composed, so after a Stop the next Start
            // begins again at its own initialProgress.
            var timeProgress by remember { mutableFloatStateOf(playback.initialProgress) }
            // An initialProgress outside the range is clamped, so 1.5 starts as a full bar.
            val safeTimeProgress = timeProgress.coerceIn(0f..1f)
            val animationSpec = tween<Float>(
                durationMillis = playback.countdownMillis,
                easing = LinearEasing,
            )
            // The first frame shows the initial value; once the effect below sets the target to 0,
            // a linear tween runs for countdownMillis. For example, 20000 ms from 1.0 gives half
            // width after 10 seconds.
            val animateProgress by animateFloatAsState(
                targetValue = safeTimeProgress,
                animationSpec = animationSpec,
                label = "AnimateSmallPercentProgressBar",
                finishedListener = {progress ->
                    currentPlayback = Playback.Stop
                    onStop(progress)
                }
            )
            // The fill width scales the measured width: on a 300dp bar a progress of 0.12 gives
            // 36dp. While stopped, only the neutral800 background is drawn.
            Box(
                Modifier
                    .align(AbsoluteAlignment.CenterLeft)
                    .height(maxHeight)
                    .width(maxWidth * animateProgress)
                    .background(progressColor(animateProgress))
            )

            // Drives the countdown from the initial progress down to zero
            LaunchedEffect(Unit) {
                // Without this change of target nothing would animate, and finishedListener would
                // never fire to stop the countdown and call onStop.
                timeProgress = 0f
            }
        }
    }
}

@Composable
fun LargePercentProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier.height(16.dp)
    ) {
        val safeProgress = progress.coerceIn(0f..1f)

        val animateProgress by animateFloatAsState(
            targetValue = safeProgress,
            label = "AnimateLargePercentProgressBar",
        )

        // A full-width track with border, drawn first so the fill below paints over it.
        Box(
            Modifier
                .align(AbsoluteAlignment.CenterLeft)
                .height(maxHeight)
                .width(maxWidth)
                .border(1.dp, neutral600, RoundSideShape())
                .background(neutral800, RoundSideShape())
        )

        Box(
            Modifier
                .align(AbsoluteAlignment.CenterLeft)
                .height(maxHeight)
                .width(maxWidth * animateProgress)
                .background(progressColor(animateProgress), RoundSideShape())
        )
    }
}

/**
 * 50 percent corners make the ends fully round at any height.
 */
private fun RoundSideShape() = RoundedCornerShape(50)

@Composable
fun SmallPercentProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float> = spring()
) {
    BoxWithConstraints(
        modifier = modifier
            .height(4.dp)
            .background(neutral800)
    ) {
        val safeProgress = progress.coerceIn(0f..1f)

        val animateProgress by animateFloatAsState(
            targetValue = safeProgress,
            animationSpec = animationSpec,
            label = "AnimateSmallPercentProgressBar",
        )

        Box(
            Modifier
                .align(AbsoluteAlignment.CenterLeft)
                .height(maxHeight)
                .width(maxWidth * animateProgress)
                .background(progressColor(animateProgress))
        )
    }
}

private const val OFFSET_20_PERCENT: Float = 0.2f
private const val OFFSET_40_PERCENT: Float = 0.4f

/**
 * The ranges share their end points and the first match wins, so 0.2 gives red50 and 0.4 gives
 * orange100, while 0.3 gives orange100 and 0.41 gives green200. Any value that fits neither range,
 * including a negative one, falls to green200.
 */
private fun progressColor(percent: Float): Color = when(percent){
    in 0.0f..OFFSET_20_PERCENT -> red50
    in OFFSET_20_PERCENT..OFFSET_40_PERCENT -> orange100
    else -> green200
}

/**
 * Any non-Start value starts a countdown from a full bar (progress 1) lasting countdownMillis.
 */
private fun toggle(playback: Playback, countdownMillis: Int) = if (playback is Playback.Start) {
    Playback.Stop
} else {
    Playback.Start(1f, countdownMillis)
}
