/*
 * Shows BetboosterLayout twice with the same preview data, top-aligned in a column: first the
 * whole list under one title, then, after a divider, only the first item.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selrevan.gui.components.layout.BetboosterLayout
import com.selrevan.gui.components.layout.betBoosterPreviewData

@Composable
fun BetBoosterTabUi(
    modifier: Modifier = Modifier,
) {

    // There is no remember around this call, so the preview data is rebuilt each time the function
    // body recomposes.
    val betboosterItems = betBoosterPreviewData()


    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,) {

        SectionTitle("Item list")
        BetboosterLayout(items = betboosterItems, modifier = Modifier.fillMaxWidth())

        SectionDivider()
        SectionTitle("Single item")
        // Index 0 requires the preview list to be non-empty, or this line throws
        // IndexOutOfBoundsException.
        BetboosterLayout(items = listOf(betboosterItems[0]), modifier = Modifier.fillMaxWidth())
    }
}
