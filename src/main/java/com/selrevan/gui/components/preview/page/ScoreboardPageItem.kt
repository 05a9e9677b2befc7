/*
 * Draws one placeholder text row for a lazy list, labelled with its index and stretched to full
 * width.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver limits calls to lazy list item content, and index 3 shows "Text 3".
 */
@Composable
private fun LazyItemScope.ScoreboardPageItem(index: Int) {
    Text(
        text = "Text $index",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
