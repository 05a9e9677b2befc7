package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import kotlinx.coroutines.flow.FlowCollector

// Tells the component that the stats sheet was closed.
internal class StatsSheetHideCollector(private val component: VirtualSportComponent) : FlowCollector<Boolean> {

    /**
     * Visible values are ignored. This also fires on the first emission if the sheet starts
     * hidden.
     */
    override suspend fun emit(visible: Boolean) {
        if (!visible) component.actions.onHideStats()
    }
}
