/*
 * Wraps RecommendationsPagePreviewContent in Showcase to present it as a preview page.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import com.selrevan.design.components.tooling.Showcase

@Composable
fun RecommendationsPage() {
    Showcase {
        RecommendationsPagePreviewContent()
    }
}
