package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Receives the item value and shows it as "Text 3" for 3, spanning the full row width.
 */
internal val timeFilterItem: @Composable LazyItemScope.(Int) -> Unit = { it: Int ->
                        Text(
        text = "Text $it",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
