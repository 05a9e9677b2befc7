/*
 * Renders a vertical timeline of betslip selections: a rail with a status dot on the left, outcome
 * and market text in the middle, and an optional trash icon on the right. BetslipSubItems works
 * out each row's position flags and passes them, with the enabled state and delete callback, to
 * SubItemRow. SubItemRow draws the rail through SubItemProgress, which hides the connector above
 * the first dot and below the last, so adjacent rows join into one line. Setting an item's
 * isVisible to false slides its row out over DELETE_ANIM_DURATION milliseconds. The file-wide
 * opt-in covers the experimental testTagsAsResourceId semantics used for the resource-id test
 * tags.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.statusGreen
import com.selrevan.design.theme.red500
import com.selrevan.design.theme.transparent
import com.selrevan.design.theme.transparent20
import com.selrevan.design.theme.whitePure

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.Dot

/**
 * Exit slide length in milliseconds, passed to tween for each row's removal animation.
 */
const val DELETE_ANIM_DURATION = 200

@Composable
fun BetslipSubItems(
    items: List<BetslipSubItem>,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onDelete: ((Long, singleMatch: Boolean) -> Unit)? = null,
) {
    // Returning before the Column means an empty list adds no layout node and no betslip_section
    // test tag.
    if (items.isEmpty()) return
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/betslip_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // key(item.id) binds each row's state, including its running exit animation, to the id
        // rather than the index, so removing an earlier item does not shift that state onto the
        // rows after it.
        items.forEachIndexed { index, item ->
            key(item.id) {
                // Flags come from position: with three items, index 0 gets isFirst, index 2 gets
                // isLast, and isSingle is false for all of them; with one item, all three flags
                // are true.
                SubItemRow(
                    item = item,
                    isFirst = index == 0,
                    isLast = index == items.size - 1,
                    isSingle = items.size == 1,
                    isEnabled = isEnabled,
                    onDelete = onDelete,
                )
            }
        }
    }
}

@Composable
fun SubItemRow(
    item: BetslipSubItem,
    isFirst: Boolean,
    isLast: Boolean,
    isSingle: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onDelete: ((Long, Boolean) -> Unit)? = null,
) {
    val typography = LocalBetslipTypography.current
    // Only the two texts use this alpha; the rail and the trash icon stay fully opaque when
    // disabled.
    val alpha = if (isEnabled) 1.0f else 0.5f
    // Only the exit transition is customised, so a row that becomes visible again uses
    // AnimatedVisibility's default enter animation.
    AnimatedVisibility(
        visible = item.isVisible,
        exit = slideOutHorizontally(animationSpec = tween(DELETE_ANIM_DURATION)),
    ) {
        // IntrinsicSize.Min makes the row exactly as tall as its content needs, which gives the
        // rail's fillMaxHeight a finite height; the connector line then stretches to match the
        // text column.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .padding(start = 4.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/betslip_sub_items"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SubItemProgress(
                isFirst = isFirst,
                isLast = isLast,
                modifier = Modifier
                    .fillMaxHeight()
                    .testTag("cz.teldedex.sts:id/betslip_progress"),
                isWinning = item.isWinning,
            )
            // weight(1f) gives the text whatever width the rail and icon leave, so long names
            // ellipsize instead of pushing the icon off the row.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = 20.dp)
                    .testTag("cz.teldedex.sts:id/betslip_data"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The outcome name is dimmed twice when disabled, by alpha and by switching to
                // neutral400, and is cut to one line.
                Text(
                    modifier = Modifier
                        .alpha(alpha)
                        .testTag("cz.teldedex.sts:id/coupon_odd_name"),
                    text = item.outComeName,
                    color = if (isEnabled) neutral50 else neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.body1.copy(fontWeight = FontWeight.SemiBold),
                )
                // The market name is always neutral400 and may wrap to two lines; its 8dp bottom
                // padding is the gap the rail's connector spans before the next row.
                Text(
                    modifier = Modifier
                        .alpha(alpha)
                        .padding(bottom = 8.dp)
                        .testTag("cz.teldedex.sts:id/coupon_tip_name"),
                    text = item.marketName,
                    color = neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typography.body1,
                )
            }
            // Without a callback there is no icon, so the row cannot be deleted. The callback gets
            // the item id and isSingle, which tells the caller whether this is the only selection
            // shown.
            if (onDelete != null) {
                Image(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable { onDelete(item.id, isSingle) }
                        .align(Alignment.CenterVertically)
                        .testTag("cz.teldedex.sts:id/delete_match_icon"),
                    painter = painterResource(id = R.drawable.ic_trash_white),
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
fun SubItemProgress(
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    isWinning: Boolean? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 6dp top stub links to the previous row's bottom line; on the first row it is
        // transparent, so the rail starts at the first dot.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(6.dp)
                .background(if (isFirst) transparent else transparent20),
        )
        // The dot's fill reflects the result: green for true, red for false, transparent for null.
        // The 1dp border keeps an undecided dot visible as an outline.
        Dot(
            size = 8.5.dp,
            color = when (isWinning) {
                true -> statusGreen
                false -> red500
                else -> transparent
            },
            modifier = Modifier
                .border(1.dp, transparent20, RoundedCornerShape(4.dp))
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/dot"),
        ) {
            // The icon inside the dot follows the same three cases as the fill, so a null result
            // is an empty outlined circle.
            when (isWinning) {
                true -> Image(
                    modifier = Modifier.testTag("cz.teldedex.sts:id/win"),
                    painter = painterResource(id = R.drawable._new_ic_check_blue),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(whitePure),
                )
                false -> Image(
                    modifier = Modifier.testTag("cz.teldedex.sts:id/loose"),
                    painter = painterResource(id = R.drawable.ic_white_cross),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(whitePure),
                )
                else -> {}
            }
        }
        // The bottom line fills the rest of the row height; it is transparent on the last row, so
        // the rail ends at the last dot.
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(if (isLast) transparent else transparent20),
        )
    }
}

// region Previews

@Preview
@Composable
fun BetslipSubItemsPreview_one_item_remove() {
    // This preview shows the disabled styling and has no onDelete, so it shows no trash icon.
    val items = listOf(BetslipSubItem(1L, "item 1", "desc 1"))
    BetslipSubItems(
        items = items,
        modifier = Modifier.fillMaxWidth(),
        isEnabled = false,
    )
}

@Preview
@Composable
fun BetslipSubItemsPreview_one_item() {
    // Like every preview here, this one passes no onDelete, so the delete icon never appears in
    // previews.
    val items = listOf(BetslipSubItem(1L, "item 1", "desc 1"))
    BetslipSubItems(items = items)
}

@Preview
@Composable
fun BetslipSubItemsPreview_two_items() {
    val items = listOf(
        BetslipSubItem(1L, "item 1", "desc 1"),
        BetslipSubItem(2L, "item 2", "desc 2"),
        BetslipSubItem(3L, "item 3", "desc 3"),
    )
    BetslipSubItems(items = items)
}

@Preview
@Composable
fun BetslipSubItemsPreview_multiple_items() {
    val items = listOf(
        BetslipSubItem(1L, "item 1", "desc 1"),
        BetslipSubItem(2L, "item 2", "desc 2"),
        BetslipSubItem(3L, "item 3", "desc 3"),
        BetslipSubItem(4L, "item 4", "desc 4"),
        BetslipSubItem(5L, "item 5", "desc 5"),
    )
    BetslipSubItems(items = items)
}

@Preview
@Composable
fun BetslipSubItemsPreview_colored_dots() {
    // These items pass null, true and false as the fourth constructor argument, so one preview
    // shows each of those three values side by side.
    val items = listOf(
        BetslipSubItem(1L, "item 1", "desc 1", null),
        BetslipSubItem(2L, "item 2", "desc 2", true),
        BetslipSubItem(3L, "item 3", "desc 3", false),
    )
    BetslipSubItems(items = items)
}

// endregion
