package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun RadioGroupPage(modifier: Modifier = Modifier) {
    // The caller's modifier goes to ContentPage, so sizing applies to the whole titled page.
    ContentPage(ComponentsPreview.TabType.Radio.title, modifier) {
        RadioGroupPreview()
    }
}

@Composable
private fun ColumnScope.RadioGroupPreview() = radioGroupPageContent()
