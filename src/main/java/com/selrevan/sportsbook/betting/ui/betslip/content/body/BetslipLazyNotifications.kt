/*
 * Adds the notifications section to a lazy list: a 16dp gap row first, then one row per
 * notification, each padded 16dp horizontally and followed by a 4dp spacer.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.ui.components.BetslipNotification

/**
 * The gap row is added even for an empty list, so callers decide whether to call this at all.
 */
fun LazyListScope.betslipNotifications(
    notifications: List<Notification>,
    onNotificationClick: (Notification.ClickKey, Notification.ClickType) -> Unit,
) {
    item { SelrevanMiscellaneousItem() }
    // Notification keys must be unique across the whole lazy list, because Compose rejects
    // duplicate item keys.
    items(
        items = notifications,
        key = { item -> item.key },
    ) { item ->
        BetslipNotification(
            notification = item,
            onClick = onNotificationClick,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // The spacer sits inside each item, so the last notification is also followed by 4dp.
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Gap row that separates the notifications from the rows above them.
 */
@Composable
internal fun SelrevanMiscellaneousItem() {
    Spacer(modifier = Modifier.height(16.dp))
}
