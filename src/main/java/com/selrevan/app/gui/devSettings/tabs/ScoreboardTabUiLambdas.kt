/*
 * Holds one composable row renderer that a lazy list can call for each item, passing that item's
 * index.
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
 * For index 3 it shows "Text 3" across the full width, with 16dp padding at the sides and 8dp
 * above and below.
 */
internal val scoreboardTabLambda1: @Composable LazyItemScope.(Int) -> Unit = { index ->
    // Simple placeholder content for the debug list
    Text("Text $index", modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp))
}
