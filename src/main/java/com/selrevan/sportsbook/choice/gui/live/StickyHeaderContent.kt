/*
 * Renders the sticky header item of the live detail list: a bundles row that appears and
 * disappears with animation, then an optional tab. bundlesAvailable is read as State, so its
 * changes drive the fade-and-expand enter and fade-and-shrink exit, both anchored at the top
 * centre. When a sticky tab is present, a remembered StickySizeTracker bound to
 * largestKnownStickySize observes its layout. That stored value, converted to dp, is passed back
 * as the tab's initial size along with isCollapsed.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

import com.selrevan.core.domain.UiState
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab

internal class StickyHeaderContent(
    private val stickyHeaderComponent: LiveDetailTab?,
    private val bundlesAvailable: State<Boolean>,
    private val bundles: UiState<List<OpptyBundleViewItem>>,
    private val selectedBundleItem: OpptyBundleViewItem,
    private val actions: LiveDetailScreen.Actions,
    private val largestKnownStickySize: MutableIntState,
    private val isCollapsed: Boolean
) {

    @Composable
    fun LazyItemScope.invoke() {
        AnimatedVisibility(
            bundlesAvailable.value,
            enter = fadeIn() + expandIn(expandFrom = Alignment.TopCenter),
            exit = fadeOut() + shrinkOut(shrinkTowards = Alignment.TopCenter)
        ) {
            BundlesContent(bundles, selectedBundleItem, actions)
        }
        // When there is no sticky tab, only the bundles row is drawn.
        stickyHeaderComponent?.let { pStickyHeaderComponent ->
            val density = LocalDensity.current
            // The tracker is keyed on the state object, so the same instance is reused across
            // recompositions.
            val onPositioned = remember(largestKnownStickySize) {
                StickySizeTracker(largestKnownStickySize)
            }
            ChildComposable(
                pStickyHeaderComponent, modifier = Modifier
                    .onGloballyPositioned(onPositioned),
                isCollapsed,
                sizeInitToDp = with(density) { largestKnownStickySize.intValue.toDp() }
            )
        }
    }
}
