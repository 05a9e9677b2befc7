/*
 * Renders a tab as a lazy-list item and passes the largest height recorded for it so far as its
 * initial size. A remembered StickyFirstPositionSizeTracker updates the shared MutableIntState on
 * each layout. Later compositions convert that pixel value to dp and pass it as sizeInitToDp.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab

internal class FirstPositionContent(
    private val tab: LiveDetailTab,
    private val largestKnownFirstPositionSize: MutableIntState
) {

    @Composable
    fun LazyItemScope.invoke() {
        val density = LocalDensity.current
        // The tracker is keyed on the state object, so it is reused across recompositions until a
        // different state is passed in.
        val onPositioned = remember(largestKnownFirstPositionSize) {
            StickyFirstPositionSizeTracker(largestKnownFirstPositionSize)
        }
        ChildComposable(
            tab,
            modifier = Modifier
                .onGloballyPositioned(onPositioned),
            sizeInitToDp = with(density) { largestKnownFirstPositionSize.intValue.toDp() }
        )
    }
}
