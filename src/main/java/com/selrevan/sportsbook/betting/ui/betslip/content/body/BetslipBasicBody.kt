/*
 * Renders the betslip body as one scrolling column: the selections first, then an optional
 * recommendations entry, then the notifications. Taps, removals and check changes on a row are
 * reported upward by item id through the callbacks, so the caller owns all state and this
 * composable only displays it. A keyed effect compares the notification count with the count from
 * its previous run and animates the list to its end when the count has grown. The betting flag
 * goes to every selection row and also disables and fades the recommendations entry.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.ui.betslip.content.item.BetslipCheckItem
import com.selrevan.sportsbook.betting.ui.components.BetslipRecommendationsEntry

import dev.icerock.moko.resources.desc.desc

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun BetslipBasicBody(
    items: ImmutableList<BetslipItemData>,
    notifications: ImmutableList<Notification>,
    betting: Boolean,
    showRecommendations: Boolean,
    onItemClick: (id: Long) -> Unit,
    onItemRemove: (id: Long) -> Unit,
    onItemCheckedChange: (id: Long, checked: Boolean) -> Unit,
    onRecommendationsClick: () -> Unit,
    onNotificationClick: (clickKey: Notification.ClickKey, clickType: Notification.ClickType) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Holds the notification count from the previous effect run. Starting at Int.MIN_VALUE makes
    // the first run count as growth, so the list also scrolls to its end once when first shown,
    // even with no notifications. Being remembered, it survives recomposition but resets if this
    // composable leaves and re-enters composition.
    val count = remember { mutableIntStateOf(Int.MIN_VALUE) }
    // Restarts only when the number of notifications changes, not when their content changes at
    // the same size; a restart cancels a scroll still animating from the previous run.
    LaunchedEffect(notifications.size) {
        // Scroll to the end of the list only when new notifications were added
        // A list not yet measured counts no items: its end is then index 0 (a negative index throws).
        val lastItem = (listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
        // Example: going from 2 to 3 notifications scrolls; going from 3 to 1 does not, but stores
        // 1, so a later change to 2 scrolls again.
        if (notifications.size > count.intValue) {
            listState.animateScrollToItem(lastItem)
        }
        // Reached only after the scroll animation returns; if a new size change cancels the
        // animation first, this line is skipped and the next run compares against the older count.
        count.intValue = notifications.size
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        userScrollEnabled = true,
    ) {
        // Keying by item.key keeps each row's state tied to its item when items are added, removed
        // or reordered; Compose rejects two items with the same key in one list.
        itemsIndexed(items = items, key = { _, item -> item.key }) { index, item ->
            BetslipCheckItem(
                data = item,
                betting = betting,
                onClick = { onItemClick(item.id) },
                onDelete = { onItemRemove(item.id) },
                onCheckedChange = { onItemCheckedChange(item.id, it) },
            )
            // The 1 dp gap goes only between rows, so three items get two spacers and a single
            // item gets none.
            if (index != items.lastIndex) {
                Spacer(modifier = Modifier.height(1.dp))
            }
        }

        if (showRecommendations) {
            item {
                // While betting, the entry is disabled and drawn at half opacity; otherwise it is
                // enabled and fully opaque, with 4 dp above it in both cases.
                BetslipRecommendationsEntry(
                    enabled = !betting,
                    onButtonClick = onRecommendationsClick,
                    modifier = Modifier
                        .alpha(if (betting) 0.5f else 1f)
                        .padding(top = 4.dp)
                )
            }
        }

        // Notification rows are appended after the selections and the optional entry; nothing is
        // added for an empty list.
        if (notifications.isNotEmpty()) {
            betslipNotifications(notifications, onNotificationClick)
        }
    }

}

/**
 * Preview with three active, unchecked selections and one notification of each of the four types,
 * all sharing one string; recommendations are hidden.
 */
@Preview
@Composable
private fun BetslipBasicBodyPreview() {
    BetslipBasicBody(
        items = persistentListOf(
            BetslipItemData(
                id = 1,
                state = BetslipItemState.Active,
                clickable = true,
                checkable = true,
                live = false,
                checked = false,
                competitionName = "competitionName",
                outcomeName = "outcomeName".desc(),
                marketName = "marketName",
                date = "date",
                odd = "odd",
                score = "score",
                sportCode = "",
            ),
            BetslipItemData(
                id = 2,
                state = BetslipItemState.Active,
                clickable = true,
                checkable = true,
                live = false,
                checked = false,
                competitionName = "competitionName",
                outcomeName = "outcomeName".desc(),
                marketName = "marketName",
                date = "date",
                odd = "odd",
                score = "score",
                sportCode = "",
            ),
            BetslipItemData(
                id = 3,
                state = BetslipItemState.Active,
                clickable = true,
                checkable = true,
                live = false,
                checked = false,
                competitionName = "competitionName",
                outcomeName = "outcomeName".desc(),
                marketName = "marketName",
                date = "date",
                odd = "odd",
                score = "score",
                sportCode = "",
            )
        ),
        notifications = persistentListOf(
            Notification(Notification.Type.INFO, SharedRes.strings.betslip_notification_use_multiwin.desc()),
            Notification(Notification.Type.SUCCESS, SharedRes.strings.betslip_notification_use_multiwin.desc()),
            Notification(Notification.Type.WARNING, SharedRes.strings.betslip_notification_use_multiwin.desc()),
            Notification(Notification.Type.ERROR, SharedRes.strings.betslip_notification_use_multiwin.desc())
        ),
        betting = false,
        showRecommendations = false,
        onItemClick = {},
        onItemRemove = {},
        onItemCheckedChange = { _, _ -> },
        onRecommendationsClick = {},
        onNotificationClick = { _, _ -> },
    )

}
