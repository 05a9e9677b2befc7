/*
 * After a pin toggle succeeds, shows an add or a remove toast depending on whether the returned
 * set of pinned ids holds this tile's match, then plays the favourite haptic.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

internal class PinResultHandler(
    private val matchtile: LiveMatchtile,
    private val viewModel: SearchViewModel,
) : (Set<Long>) -> Unit {
    override fun invoke(matchIds: Set<Long>) {
        // If the match id is in the returned set, the match is now pinned; if it is absent, the
        // match was unpinned.
        if (matchIds.contains(matchtile.matchId)) {
            viewModel.sendEvent(SearchEvent.ShowAddPinnedToast)
        } else {
            viewModel.sendEvent(SearchEvent.ShowRemovePinnedToast)
        }
        viewModel.hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
    }
}
