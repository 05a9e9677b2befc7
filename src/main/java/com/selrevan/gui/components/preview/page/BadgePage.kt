package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun BadgePage() {
    // Reuses the Badge tab's title so the page heading matches its tab.
    ContentPage(title = ComponentsPreview.TabType.Badge.title) {
        BadgePreview()
    }
}
