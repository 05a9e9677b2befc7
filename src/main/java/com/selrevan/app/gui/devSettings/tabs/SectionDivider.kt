/*
 * Draws a full-width horizontal rule in neutral400 to separate sections.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.neutral400

@Composable
fun SectionDivider(
    modifier: Modifier = Modifier
) {
    // Caller modifiers are applied first; fillMaxWidth and the 1.dp height are chained after them.
    Divider(
        modifier = modifier.fillMaxWidth().height(1.dp),
        color = neutral400
    )
}
