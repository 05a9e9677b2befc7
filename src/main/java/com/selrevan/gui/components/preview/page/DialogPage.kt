/*
 * Builds the Dialog preview page: a ContentPage titled with the Dialog tab's title, filled with
 * DialogPageContent.content.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
internal fun DialogPage(modifier: Modifier = Modifier) {
    ContentPage(
        title = ComponentsPreview.TabType.Dialog.title,
        modifier = modifier,
        content = DialogPageContent.content,
    )
}
