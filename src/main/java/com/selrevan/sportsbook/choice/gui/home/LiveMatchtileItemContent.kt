/*
 * Renders the item at an index as a live match tile with its header, fixed to the given width.
 */
package com.selrevan.sportsbook.choice.gui.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtileWithHeader
import com.selrevan.sportsbook.choice.ui.home.HomeScreen
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import java.util.HashSet

class LiveMatchtileItemContent(
    private val items: List<Any>,
    private val actions: HomeScreen.Actions,
    private val itemWidth: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the item at this index is not a LiveMatchtile.
        val matchtile = items[index] as LiveMatchtile
        // Passes a new empty muted set and no mute callback on each call.
        LiveMatchtileWithHeader(
            item = matchtile,
            actions = actions,
            mutedMatches = HashSet(),
            onMuteClick = null,
            modifier = Modifier.width(itemWidth)
        )
    }
}
