/*
 * Shows the toggle group preview as a ContentPage titled from its tab and filled with
 * ToggleGroupPageContent's shared content.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun ToggleGroupPage() {
    val title = ComponentsPreview.TabType.ToggleGroup.title

    ContentPage(
        title = title,
        content = ToggleGroupPageContent.content,
    )
}
