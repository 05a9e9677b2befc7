package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun RadioPage() {
    // Takes no modifier, so the ContentPage always uses its default layout.
    ContentPage(ComponentsPreview.TabType.Radio.title) {
        RadioPreview()
    }
}

@Composable
private fun ColumnScope.RadioPreview() = radioPageContent()
