package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable

import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun SwitchPage() {
    // The title is read from the Switch tab entry. The content block is empty.
    ContentPage(
        title = ComponentsPreview.TabType.Switch.title
    ) {

    }
}
