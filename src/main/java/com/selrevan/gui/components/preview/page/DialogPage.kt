package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
internal fun DialogPage(modifier: Modifier = Modifier) {
    // The heading uses the tab type's title, so it matches the tab label.
    ContentPage(
        title = ComponentsPreview.TabType.Dialog.title,
        modifier = modifier
    ) {
        // This inset divider stands in for dialog content, above the options section.
        Divider(Modifier.padding(16.dp))
        PageOptionsDivider()
    }
}
