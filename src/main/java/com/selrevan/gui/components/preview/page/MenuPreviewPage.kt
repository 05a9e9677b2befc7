/*
 * Embeds the view-based MenuWrapper into Compose through AndroidView, building it once from the
 * host context.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.selrevan.feature.menu.MenuWrapper

@Composable
fun MenuPreviewPage() {
    AndroidView(
        factory = { context ->
            MenuWrapper(context)
        }
    )
}
