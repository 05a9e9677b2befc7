/*
 * Wraps the preview content in StsTheme and a full-size Surface painted with the theme background,
 * so ComponentsPreview.Content draws under that theme.
 */
package com.selrevan.gui.components.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.theme.StsTheme

@Composable
fun ComponentsPreviewPage(modifier: Modifier = Modifier) {
  StsTheme {
    Surface(modifier = modifier.fillMaxSize(), color = StsTheme.colors.background) {
      ComponentsPreview.Content()
    }
  }
}
