package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.theme.pinActive
import com.selrevan.design.theme.pinInactive

/**
 * Create a composable with as many [PinIndicator] as [itemCount].
 *
 * @param itemCount How many indicators will be shown.
 * @param currentItem Current selected index.
 *
 */
fun LazyListScope.indicatorItems(
    itemCount: Int,
    currentItem: Int
) {
    // Selection is cumulative: every index up to and including currentItem is filled. With
    // itemCount 4 and currentItem 1, indices 0 and 1 are selected. A negative currentItem selects
    // none.
    items(itemCount) { index ->
        PinIndicator(
            selected = currentItem >= index
        )
    }
}


/**
 *
 * Visual indicator for a Pin
 *
 * @param selected Change between a selected and an unselected indicator.
 * @param indicatorShape Shape of each indicator.
 * @param activeColor Color of the active indicator.
 * @param inActiveColor Color of the inactive indicators.
 * @param indicatorSize Size of each indicator.
 *
 */
@Composable
fun PinIndicator(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    indicatorShape: Shape = CircleShape,
    activeColor: Color = pinActive,
    inActiveColor: Color = pinInactive,
    indicatorSize: Dp = 16.dp
) {
    Box(
        modifier = modifier
            .graphicsLayer {
                // Scaling in the graphics layer changes only drawing, not layout. An unselected
                // 16dp dot draws at 8dp, scaled about its center, but still takes the full 16dp,
                // so spacing stays fixed.
                val scale = if (selected) 1f else 0.5f
                scaleX = scale
                scaleY = scale
            }
            .clip(indicatorShape)
            .size(indicatorSize)
            .background(
                if (selected) activeColor else inActiveColor,
                shape = indicatorShape,
            )
    )
}

@Preview
@Composable
private fun ActivePin() = Showcase {
    PinIndicator(selected = true)
}

@Preview
@Composable
private fun InactivePin() = Showcase {
    PinIndicator(selected = false)
}
