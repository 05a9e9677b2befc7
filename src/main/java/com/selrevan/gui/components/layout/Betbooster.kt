/*
 * Renders a list of tips as tiles, each showing a tip text, a market name and a single odd button.
 * BetboosterLayout picks the layout from the list size: exactly one tip becomes a full-width tile,
 * and any other count goes to a horizontal row that snaps to tiles. Every tile is drawn by the
 * private BetboosterItem, reached through the internal overload that unpacks BetboosterItemData
 * into display strings, the raw odd value and the selection flag. Clicks travel back up as the
 * tapped Odd through the onOddClick callbacks. A pager variant switches its side padding with the
 * target page so that middle pages sit centered.
 */
package com.selrevan.gui.components.layout

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.buttons.OddButton
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral700
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue

private val backgroundGradientStart = Color(0xFF2E3D51)
private val backgroundGradientEnd = Color(0xFF212D3E)
/**
 * Shared tile width: the pager uses it as its fixed page size, the row as each item's width, and
 * the row's centering math subtracts it from the available width.
 */
private val tileWidth = 300.dp

private val edgePaddingDefault = 16.dp
private val spacingDefault = 8.dp

@Composable
fun BetboosterLayout(
    items: List<BetboosterItemData>,
    modifier: Modifier = Modifier,
    edgePadding: Dp = edgePaddingDefault,
    spacing: Dp = spacingDefault,
    onOddClick: (Odd) -> Unit = {},
) {
    // A single tip fills the width; several tips are shown in a scrollable row
    if (items.size == 1) {
        // Safe to index because this branch only runs when the list holds exactly one element.
        val item = items[0]
        BetboosterItem(
            data = item,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = edgePadding),
            onOddClick = { onOddClick(item.odd) },
        )
    }else{
        // Also takes the empty list, which produces a row with no tiles.
        BetBoosterList(
            items = items,
            edgePadding = edgePadding,
            spacing = spacing,
            modifier = modifier.fillMaxWidth(),
            onOddClick = onOddClick,
        )
    }
}

@Composable
private fun BetBoosterPager(
    items: List<BetboosterItemData>,
    edgePadding: Dp,
    spacing: Dp,
    modifier: Modifier = Modifier,
    onOddClick: (Odd) -> Unit = {},
){
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        val density = LocalDensity.current

        // Padding that centers one tile in the available width, converted from pixels to dp. For
        // example, at density 3 with maxWidth 1080px the tile is 900px, so (1080 - 900) / 2 =
        // 90px, which is 30dp. remember has no keys, so the value is computed from the constraints
        // of the first composition only.
        val centerItemsPadding = remember {
            with(density){
                ((constraints.maxWidth - tileWidth.toPx()) /2).toDp()
            }
        }

        val pagerState = rememberPagerState(
            pageCount = { items.size },
        )
        // Pages between the first and the last one are centered
        val sidePadding by remember {
            derivedStateOf {
                // With 5 pages the range is 1..3, so only the first and last pages keep
                // edgePadding and line up with the screen edges. With 2 pages the range is 1..0
                // and empty, so edgePadding is always used.
                if (pagerState.targetPage in 1..items.size - 2) {
                    centerItemsPadding
                } else {
                    edgePadding
                }
            }
        }
        // Because sidePadding is derived state, contentPadding changes once the target page
        // crosses into or out of the middle range. beyondViewportPageCount equal to the item count
        // keeps every page composed, not just the visible ones.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = sidePadding),
            pageSize = PageSize.Fixed(tileWidth),
            beyondViewportPageCount = items.size,
            pageSpacing = spacing,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val item = items[page]
            BetboosterItem(
                data = item,
                modifier = Modifier,
                onOddClick = { onOddClick(item.odd) },
            )
        }
    }
}

@Composable
private fun BetBoosterList(
    items: List<BetboosterItemData>,
    edgePadding: Dp,
    spacing: Dp,
    modifier: Modifier = Modifier,
    onOddClick: (Odd) -> Unit = {},
){
    val lazyListState = rememberLazyListState()
    // Providing null removes the overscroll effect, so the row stops at its ends without any
    // stretch or glow.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) {
        // The snap fling behavior settles the row on an item after a fling, and contentPadding
        // supplies the outer edge margins.
        LazyRow(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = edgePadding),
            flingBehavior = rememberSnapFlingBehavior(lazyListState),
        ) {
            itemsIndexed(
                items = items,

                ) { idx, item ->
                val padding = when (idx) {
                    // Each inner edge gets half the spacing, so two neighbours add up to the full
                    // gap. With the default 8dp, every tile side facing another tile gets 4dp,
                    // giving 8dp between tiles. Outer edges get nothing here because
                    // contentPadding already covers them. A single-item list takes the index 0
                    // branch.
                    0 -> PaddingValues(end = spacing / 2)
                    items.lastIndex -> PaddingValues(start = spacing / 2)
                    else -> PaddingValues(horizontal = spacing / 2)
                }

                BetboosterItem(
                    data = item,
                    modifier = Modifier
                        .padding(padding)
                        .width(tileWidth),
                    onOddClick = onOddClick,
                )
            }
        }
    }
}

@Composable
internal fun BetboosterItem(
    data: BetboosterItemData,
    modifier: Modifier = Modifier,
    onOddClick: (Odd) -> Unit = {},
){
    // Flattens the data object: the odd's nameShow and its wrapped numeric value feed the button.
    // The click is rebound so the caller receives the Odd instead of a bare event.
    BetboosterItem(
        tipName = data.tipName,
        marketName = data.marketName,
        oddName = data.odd.nameShow,
        oddValue = data.odd.value.value,
        oddSelected = data.selected,
        modifier = modifier,
        onOddClick = {onOddClick(data.odd)}
    )
}

@Composable
private fun BetboosterItem(
    tipName: String,
    marketName: String,
    oddName: String,
    oddValue: Double,
    oddSelected: Boolean,
    modifier: Modifier = Modifier,
    onOddClick: () -> Unit = {},
){
    val itemShape = RoundedCornerShape(8.dp)
    // Background and border are applied before padding, so both span the whole tile and the
    // content sits 16dp inside the 1dp border. The 300dp minimum width matches tileWidth when no
    // width is imposed.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 300.dp)
            .background(
                shape = itemShape,
                brush = Brush.verticalGradient(
                    listOf(backgroundGradientStart, backgroundGradientEnd),
                ),
            )
            .border(
                width = 1.dp,
                color = neutral700,
                shape = itemShape,
            )
            .padding(16.dp)
    ){
        // The fixed 64dp height keeps tiles in a row aligned whatever the tip length. At a 16sp
        // line height it fits four lines, and longer text is cut off.
        Text(
            text = tipName,
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .defaultMinSize(minHeight = 64.dp),
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = inter,
                lineHeight = 16.sp,
            ),
        )
        // Limited to one line, so a long market name does not push the odd button down.
        Text(
            text = marketName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 8.dp,
                ),
            style = TextStyle(
                color = neutral100,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
                lineHeight = 16.sp,
            ),
            maxLines = 1,
        )
        // The button is always enabled. Only the selection state comes from the data.
        OddButton(
            name = oddName,
            value = oddValue,
            isEnabled = true,
            isSelected = oddSelected,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onOddClick,
        )
    }
}

/**
 * Five entries, so the preview goes through the multi-item row path. The first entry's long tip
 * text exercises the fixed-height tip area.
 */
@Composable
fun betBoosterPreviewData() = listOf(
    BetboosterItemData(
        tipName = "tip name Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        marketName = "market name",
        odd = Odd(id = 0, opptyId = 0, groupId = 0, name = "odd", nameLong = "odd", value = OddValue.create(1.25), order = 0, state = Odd.OddState.ACTIVE),
    ),
    BetboosterItemData(
        tipName = "tip name",
        marketName = "market name",
        odd = Odd(id = 0, opptyId = 0, groupId = 0, name = "odd", nameLong = "odd", value = OddValue.create(1.25), order = 0, state = Odd.OddState.ACTIVE),
    ),
    BetboosterItemData(
        tipName = "tip name",
        marketName = "market name",
        odd = Odd(id = 0, opptyId = 0, groupId = 0, name = "odd", nameLong = "odd", value = OddValue.create(1.25), order = 0, state = Odd.OddState.ACTIVE),
    ),
    BetboosterItemData(
        tipName = "tip name",
        marketName = "market name",
        odd = Odd(id = 0, opptyId = 0, groupId = 0, name = "odd", nameLong = "odd", value = OddValue.create(1.25), order = 0, state = Odd.OddState.ACTIVE),
    ),
    BetboosterItemData(
        tipName = "tip name",
        marketName = "market name",
        odd = Odd(id = 0, opptyId = 0, groupId = 0, name = "odd", nameLong = "odd", value = OddValue.create(1.25), order = 0, state = Odd.OddState.ACTIVE),
    ),

)

@Preview
@Composable
fun BetboosterLayoutPreview() {
    // Uses the five preview items, so this shows the scrollable row rather than the single
    // full-width tile.
    BetboosterLayout(
        items = betBoosterPreviewData(),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

@Preview
@Composable
fun BetboosterItemPreview(){
    // Calls the primitive-parameter overload directly, so no Odd has to be built for a single-tile
    // preview.
    BetboosterItem(
        tipName = "Robert Lewandowski w ostatnich 5 spotkaniach strzelił bramki.",
        marketName = "Lewandowski strzeli bramkę",
        oddName = "Tak",
        oddValue = 1.91,
        oddSelected = false,
    )
}
