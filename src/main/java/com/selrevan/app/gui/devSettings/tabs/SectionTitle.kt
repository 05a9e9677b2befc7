/*
 * Renders a section heading as text styled with RGTypography.caption.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.teldedex.sts.gui.rglimits.RGTypography

@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    // Layout comes entirely from the caller's modifier; the style is fixed.
    Text(
        text = text,
        modifier = modifier,
        style = RGTypography.caption
    )
}
