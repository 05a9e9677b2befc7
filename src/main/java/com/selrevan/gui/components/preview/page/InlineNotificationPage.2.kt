package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.R
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun InlineNotificationPage() {
    ContentPage(
        title = ComponentsPreview.TabType.InlineNotification.title,
    ) {
        // Error severity with a WarningBlock on the right previews the notification holding extra
        // content; horizontal padding keeps it off the edges.
        InlineNotification(
            modifier = Modifier.padding(horizontal = 16.dp),
            severity = InlineNotificationSeverity.Error,
            text = "Error have occurred",
            icon = R.drawable.error,
            rightContent = {
                WarningBlock()
            },
        )
    }
}
