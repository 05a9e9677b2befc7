/*
 * Wraps onHideBottomSheet of the screen actions as a no-argument function, usable as a dismiss
 * callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

internal class ChipFilterHideSheetAction(private val actions: VirtualSportScreen.Actions) : () -> Unit {

    override fun invoke() = actions.onHideBottomSheet()
}
