/*
 * Renders a horizontally scrolling trail of breadcrumb chips, each showing a translated label, an
 * icon slot and a tap handler that hands the tapped Breadcrumb back to the caller. Breadcrumbs
 * owns the scroll state and draws every entry through BreadcrumbRow. Each row keeps its own
 * pressed flag to switch its background colour.
 */
package com.selrevan.gui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.sportsbook.choice.gui.prematch.components.RegionIcon
import com.selrevan.sportsbook.choice.gui.prematch.components.SportIconByUrl
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb

@Composable
fun Breadcrumbs(
    items: List<Breadcrumb>,
    onClick: (Breadcrumb) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    // Remembered across recompositions, so the scroll position survives redraws and the effect
    // below can move it.
    val state = rememberLazyListState()
    // Keep the deepest breadcrumb in view whenever the path changes
    LaunchedEffect(items) {
        // For an empty list lastIndex is -1, so this guard skips scrolling when there is nothing
        // to show.
        if (items.isNotEmpty()) {
            state.scrollToItem(items.lastIndex)
        }
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = contentPadding
    ) {
        itemsIndexed(
            items,
        ) { index, breadcrumbItem ->
            if (index > 0) {
                // The gap sits inside each item except the first, so three crumbs get two 8dp gaps
                // and there is no gap after the last one.
                Spacer(Modifier.size(8.dp))
            }
            // The icon lambda passed here is never null, so every chip reserves the 16dp icon box
            // and its 4dp end padding, even league and other breadcrumbs whose branch draws
            // nothing.
            BreadcrumbRow(
                text = breadcrumbItem.label.translate(),
                icon = {
                    when (breadcrumbItem) {
                        is Breadcrumb.RegionBreadcrumb ->
                            RegionIcon(breadcrumbItem.icon)
                        is Breadcrumb.SportBreadcrumb ->
                            SportIconByUrl(breadcrumbItem.icon, tint = neutral100)
                        is Breadcrumb.LeagueBreadcrumb -> {

                        }
                        else -> {}
                    }
                },
                onClick = { onClick(breadcrumbItem) }
            )
        }
    }
}

@Composable
fun BreadcrumbRow(
    text: String,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Remembered per row, so pressing one chip recolours only that chip; the clickable modifier
    // below updates it through onPressedChange.
    var isPressed by remember {
        mutableStateOf(false)
    }
    // Background and clickable come before padding, so both the colour and the tap area cover the
    // padded 8dp by 6dp margin around the content.
    Row(
        modifier = modifier
            .background(
                if (isPressed) light200 else light100,
                RoundedCornerShape(6.dp)
            )
            .pressedStateClickable(
                onPressedChange = {
                    isPressed = it
                },
                onClick = onClick
            )
            .padding(
                horizontal = 8.dp,
                vertical = 6.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon no box is emitted, so the label starts at the chip's padding with no
        // 4dp gap.
        icon?.let {
            Box(modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp)) {
                it()
            }
        }
        Text(
            text,
            color = neutral400,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = inter,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp
            )
        )
    }
}
