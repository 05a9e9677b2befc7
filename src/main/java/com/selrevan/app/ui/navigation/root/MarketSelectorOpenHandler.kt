/*
 * Opens the market selector bottom sheet for an event id, passing the optional sport and liveLabs
 * values through unchanged, including nulls.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

internal class MarketSelectorOpenHandler(private val root: RootNavigationComponentImpl) :
    (Long, Long?, Long?) -> Unit {
    override fun invoke(eventId: Long, sport: Long?, liveLabs: Long?) = root
        .activateBottomSheet(BottomSheetDestination.MarketSelector(eventId, sport, liveLabs))
}
