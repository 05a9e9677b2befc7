/*
 * Hosts the Compose components preview page in a fragment. onCreateView builds a ComposeView whose
 * content is ComponentsPreviewPage.
 */
package com.selrevan.gui.components.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import cz.teldedex.sts.base.AppFragment

class ComponentsPreviewFragment : AppFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      // The view is built in code, not inflated, so it needs explicit params; MATCH_PARENT lets
      // the page fill its container.
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setContent {
        ComponentsPreviewPage()
      }
    }
  }
}
