package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable

import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun SwitchPage() {
    // The title is read from the Switch tab entry; the switch and its option are switchPageContent.
    ContentPage(
        title = ComponentsPreview.TabType.Switch.title,
        content = switchPageContent,
    )
}
