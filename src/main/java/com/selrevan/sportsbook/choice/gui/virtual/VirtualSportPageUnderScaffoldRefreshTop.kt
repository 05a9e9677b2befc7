/*
 * Turns the captured actions' onRefresh into a no-argument function, behaving exactly like the
 * bottom refresh adapter.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

private class VirtualSportPageUnderScaffoldRefreshTop(private val actions: VirtualSportScreen.Actions) :
    () -> Unit {
    override fun invoke() {
        actions.onRefresh()
    }
}
