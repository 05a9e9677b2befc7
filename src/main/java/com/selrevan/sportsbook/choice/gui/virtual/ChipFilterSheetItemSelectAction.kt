/*
 * Adapts onSheetItemSelected of the screen actions to a function taking a market item, usable as
 * the sheet's selection callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

internal class ChipFilterSheetItemSelectAction(private val actions: VirtualSportScreen.Actions) :
    (VirtualSportMarketItem) -> Unit {

    override fun invoke(item: VirtualSportMarketItem) = actions.onSheetItemSelected(item)
}
