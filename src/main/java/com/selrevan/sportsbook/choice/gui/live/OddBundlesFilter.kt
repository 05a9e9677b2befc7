/*
 * Shows the bundle filter row inside an animated visibility scope, fills it with the loaded
 * bundles and sends taps back to the screen's bundle toggle.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.sportsbook.choice.gui.common.bundles.BundlesFilter
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

@Composable
private fun AnimatedVisibilityScope.OddBundlesFilter(
    bundles: UiState<List<OpptyBundleViewItem>>,
    selectedBundleItem: OpptyBundleViewItem,
    actions: LiveDetailScreen.Actions
) {
    // When the bundles are not loaded content, contentOrNull gives null and the filter gets an
    // empty list instead. The minimum height gives the row at least 64 dp when nothing else sets
    // it.
    BundlesFilter(
        bundles.contentOrNull() ?: emptyList(),
        selectedBundleItem,
        BundleToggleHandler(actions),
        Modifier.defaultMinSize(minHeight = 64.dp)
    )
}
