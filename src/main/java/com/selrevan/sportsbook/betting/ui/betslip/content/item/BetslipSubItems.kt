/*
 * Renders a betslip's sub-items as a vertical timeline, with each row showing a rail of line
 * segments around a dot next to an outcome name and a market name. BetslipSubItems walks the list
 * and tells each SubItemRow whether it is first or last. SubItemProgress uses those flags to hide
 * the rail above the first dot and below the last one, so the segments of neighbouring rows join
 * into one connector. Rows never pass isWinning, so every row drawn through BetslipSubItems gets
 * the plain dot.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.red500
import com.selrevan.design.theme.light500
import com.selrevan.design.theme.transparent
import com.selrevan.sportsbook.betting.domain.entity.BetslipSubItem
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.Dot
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun BetslipSubItems(
    items: ImmutableList<BetslipSubItem>,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // An empty list emits nothing at all, not even an empty Column, so the caller's modifier
    // padding or spacing is not applied either.
    if (items.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With three items, index 0 gets isFirst and index 2 gets isLast. With a single item both
        // flags are true, so both rail segments are transparent and only the dot shows.
        items.forEachIndexed { index, item ->
            SubItemRow(
                item = item,
                isFirst = index == 0,
                isLast = index == items.lastIndex,
                enabled = isEnabled,
            )
        }
    }
}

@Composable
fun SubItemRow(
    item: BetslipSubItem,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val typography = LocalBetslipTypography.current
    // The ambient content alpha is applied to the whole row, so a caller that lowers it dims the
    // rail and both texts together.
    val alpha = LocalContentAlpha.current
    // IntrinsicSize.Min makes the row as tall as its content needs. The rail's fillMaxHeight then
    // stretches to the text column's height rather than depending on the parent's height
    // constraint.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .alpha(alpha)
            .padding(start = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SubItemProgress(
            isFirst = isFirst,
            isLast = isLast,
            modifier = Modifier.fillMaxHeight()
        )
        Column(
            modifier = Modifier
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The enabled flag only changes this outcome-name colour. The market name below is
            // neutral400 either way.
            Text(
                text = item.outcomeName,
                color = if (!enabled) neutral400 else neutral50,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body1.copy(
                    fontWeight = FontWeight.SemiBold,
                )
            )
            // This bottom padding is the gap between rows. Because the rail fills the row's
            // height, its lower segment runs through this gap and meets the next row's top
            // segment.
            Text(
                text = item.marketName,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = neutral400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.body1,
            )
        }
    }
}

/**
 * Stacks a fixed 6dp top segment, the dot, and a bottom segment that takes the remaining height,
 * all centred horizontally.
 */
@Composable
fun SubItemProgress(
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    isWinning: Boolean? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top segment keeps its 6dp of space even when transparent, so the first dot lines up
        // with the dots in the other rows.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(6.dp)
                .background(if (!isFirst) light500 else transparent)
        )
        // isWinning has three cases: null draws the neutral dot, true a green dot with a check
        // icon, and false a red dot with a cross icon.
        when(isWinning) {
            null -> SubItemDot()
            true -> SubItemDot(color = green200, icon = R.drawable._new_ic_check_blue)
            false -> SubItemDot(color = red500, icon = R.drawable.ic_white_cross)
        }
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(if (!isLast) light500 else transparent)
        )
    }
}

/**
 * The dot is 8.5dp with a 1dp light500 rounded border, and its fill is transparent by default. Any
 * given icon is drawn inside it, tinted neutral0.
 */
@Composable
private fun SubItemDot(
    color: Color = transparent,
    icon: Int? = null
) {
    Dot(
        size = 8.5.dp,
        color = color,
        modifier = Modifier
            .border(
                width = 1.dp,
                color = light500,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        if(icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(neutral0)
            )
        }
    }
}

/**
 * The previews feed fixed placeholder items so the list can be checked at different lengths.
 */
@Preview
@Composable
fun BetslipSubItemsPreview_one_item() {
    BetslipSubItems(
        items = persistentListOf(
            BetslipSubItem("item 1", "desc 1"),
        )
    )
}

@Preview
@Composable
fun BetslipSubItemsPreview_two_items() {
    BetslipSubItems(
        items = persistentListOf(
            BetslipSubItem("item 1", "desc 1"),
            BetslipSubItem("item 2", "desc 2"),
            BetslipSubItem("item 3", "desc 3"),
        )
    )
}

@Preview
@Composable
fun BetslipSubItemsPreview_multiple_items() {
    BetslipSubItems(
        items = persistentListOf(
            BetslipSubItem("item 1", "desc 1"),
            BetslipSubItem("item 2", "desc 2"),
            BetslipSubItem("item 3", "desc 3"),
            BetslipSubItem("item 4", "desc 4"),
            BetslipSubItem("item 5", "desc 5"),
        )
    )
}
