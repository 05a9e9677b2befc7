/*
 * Records the chosen region id, null included, as the view model's last selected region.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class RegionSelectionHandler(private val viewModel: VirtualSportViewModel) : (Long?) -> Unit {
    override fun invoke(regionId: Long?) {
        viewModel.lastSelectedRegionId = regionId
    }
}
