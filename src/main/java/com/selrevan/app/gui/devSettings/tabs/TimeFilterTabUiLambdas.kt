/*
 * Defines a composable item renderer for a lazy list that draws a numbered text label per row.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label is "Text " plus the given index, so row 0 reads "Text 0", with 16dp side and 8dp
 * vertical padding.
 */
internal val timeFilterTabLambda1: @Composable LazyItemScope.(Int) -> Unit = { index ->
    // Simple placeholder content for the debug list
    Text("Text $index", modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp))
}
