package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun HeaderPage() {
    // The header states and their toggles are the page content of HeaderPage.kt.
    ContentPage(
        title = ComponentsPreview.TabType.Header.title,
        content = headerPageContent,
    )
}
