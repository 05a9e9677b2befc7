/*
 * Adapts the actions' navigate-to-main call into a plain no-argument function usable as a
 * callback.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen

private class VirtualSportPageUnderScaffoldNavigateToMain(private val actions: VirtualSportScreen.Actions) :
    () -> Unit {
    override fun invoke() {
        actions.onNavigateToMain()
    }
}
