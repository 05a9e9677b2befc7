package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun HeaderPage() {
    ContentPage(
        title = ComponentsPreview.TabType.Header.title,
    ) {
        // Authenticated with a nonzero notification count, so the username, balance and
        // notification badge all render.
        Header(
            isAuthenticated = true,
            username = "sampleplayer",
            balance = "â‚¬0.00",
            userBalanceIndicator = UserBalanceIndicator.OK,
            notificationsCount = 3,
            onCashierClick = {},
            onProfileClick = {},
            onNotificationClick = {},
        )
    }
}
