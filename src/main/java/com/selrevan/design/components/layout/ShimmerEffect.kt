/*
 * Builds animated shimmer brushes for loading placeholders. ShimmerEffect runs one infinite
 * transition and turns each color list into a linear gradient whose end point slides along the
 * diagonal, passing the brushes to its content. The placeholders paint a clipped Spacer with a
 * brush that defaults to LocalShimmerBrush.
 */
package com.selrevan.design.components.layout

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias ShimmerGradients = List<List<Color>>

/**
 * The default brush holds no color stops, so placeholders that rely on it need a provider above
 * them.
 */
val LocalShimmerBrush: ProvidableCompositionLocal<Brush> = staticCompositionLocalOf {
    Brush.linearGradient(*arrayOf<Pair<Float, Color>>())
}

val LocalShimmerAdditionalBrush: ProvidableCompositionLocal<Brush> = staticCompositionLocalOf {
    Brush.linearGradient(*arrayOf<Pair<Float, Color>>())
}

@Composable
fun ShimmerEffect(
    gradients: ShimmerGradients,
    content: @Composable (List<Brush>) -> Unit
) {
    val transition = rememberInfiniteTransition(label = "ShimmerTransition")

    // The value runs from 0 to 1000 over each second and then restarts at 0, so the sweep jumps
    // back rather than reversing.
    val state = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutLinearInEasing
            )
        ),
        label = "ShimmerAnimation"
    )

    // Reading state.value here rebuilds the brushes on every animation frame. With start fixed at
    // (200, 200), a value of 600 puts the end at (600, 600), so the gradient runs down and to the
    // right. Below 200 the end lies above-left of the start, which flips the direction.
    val brushes = gradients.map { colorStops ->
        Brush.linearGradient(
            colors = colorStops,
            start = Offset(BRUSHES_GRADIENT_OFFSET, BRUSHES_GRADIENT_OFFSET),
            end = Offset(state.value, state.value)
        )
    }

    content(brushes)
}

 /**
  * For example, Color.Gray gives gray, then gray at alpha 0.2, then gray: a faded band between two
  * solid edges.
  */
 fun shimmerGradient(
    color: Color,
    alpha: Float = BASE_SHIMMER_GRADIENT_ALPHA
) = listOf(
    color,
    color.copy(alpha = alpha),
    color,
)

@Composable
 fun RoundedPlaceholder(
    modifier: Modifier = Modifier,
    brush: Brush = LocalShimmerBrush.current,
    cornerRadius: Dp = 2.dp
) {
    Spacer(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(
                brush = brush
            )
    )
}

@Composable
fun CirclePlaceholder(
    modifier: Modifier = Modifier,
    background: Brush = LocalShimmerBrush.current,
) {
    Spacer(
        modifier = modifier
            .clip(CircleShape)
            .background(
                brush = background
            )
    )
}

private const val BASE_SHIMMER_GRADIENT_ALPHA = .2f
private const val BRUSHES_GRADIENT_OFFSET = 200F
