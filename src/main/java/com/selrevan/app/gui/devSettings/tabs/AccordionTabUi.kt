/*
 * Shows an "Accordion" section title above the AccordionPreview, stacked from the top and aligned
 * to the start. The caller's modifier is applied first, with 16 dp of inner padding added after
 * it.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.AccordionPreview

@Composable
fun AccordionTabUi(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(text = "Accordion")
        AccordionPreview()
    }
}
