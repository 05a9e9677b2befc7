/*
 * Click handler for the product menu tab: starts an animated scroll to the top and switches to the
 * betting tab unless it is already selected.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.ScrollState

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductMenuTabClick(
    private val coroutineScope: CoroutineScope,
    private val selectedTab: BetGamesViewState.BetGamesTab,
    private val onTabSelect: (BetGamesViewState.BetGamesTab) -> Unit,
    private val scrollState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        // Launched so the click returns at once; the tab switch below does not wait for the
        // animation.
        coroutineScope.launch {
            scrollState.animateScrollTo(0)
        }
        if (!selectedTab.isBetting()) {
            onTabSelect(BetGamesViewState.BetGamesTab.BETTING)
        }
    }
}
