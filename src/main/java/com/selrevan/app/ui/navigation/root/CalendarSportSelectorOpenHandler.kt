/*
 * A no-argument callback that opens the calendar sport selector as a bottom sheet through the root
 * component.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

internal class CalendarSportSelectorOpenHandler(private val root: RootNavigationComponentImpl) : () -> Unit {
    override fun invoke() =
        root.activateBottomSheet(BottomSheetDestination.CalendarSportSelector)
}
