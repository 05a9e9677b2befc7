/*
 * Exposes PrematchTilePreview as a parameterless page composable, adding no layout or state around
 * it.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTilePreview

@Composable
fun PrematchTilePage() {
    PrematchTilePreview()
}
