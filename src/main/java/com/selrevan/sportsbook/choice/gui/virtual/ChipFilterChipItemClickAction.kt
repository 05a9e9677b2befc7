/*
 * Adapts onChipItemClick of the screen actions to a plain function taking a market item, for use
 * as a chip click callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

internal class ChipFilterChipItemClickAction(private val actions: VirtualSportScreen.Actions) :
    (VirtualSportMarketItem) -> Unit {

    override fun invoke(item: VirtualSportMarketItem) = actions.onChipItemClick(item)
}
