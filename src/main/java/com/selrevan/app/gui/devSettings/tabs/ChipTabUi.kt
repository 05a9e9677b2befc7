package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.DefaultChipPreviews
import com.selrevan.design.components.layout.NeutralChipPreviews

@Composable
fun ChipTabUi(
    modifier: Modifier = Modifier,
) {
    // Padding is added after the caller's modifier; the neutral title's own 16dp sides stack on
    // it, so that title sits 32dp in from each edge while the previews sit at 16dp.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First content: Default Chips title and default previews
        SectionTitle("Chip")
        DefaultChipPreviews()
        // Second content: Neutral Chips title and neutral previews
        // Give the title some spacing above and at the sides so it stands out
        SectionTitle(
            "Chip - neutral",
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        )
        NeutralChipPreviews()
    }
}
