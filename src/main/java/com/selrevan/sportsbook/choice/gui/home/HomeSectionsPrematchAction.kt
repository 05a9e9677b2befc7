/*
 * Zero-argument function object that passes each call on to the actions' onPrematch handler.
 */
package com.selrevan.sportsbook.choice.gui.home

import com.selrevan.sportsbook.choice.ui.home.HomeScreen

class HomeSectionsPrematchAction(
    private val actions: HomeScreen.Actions,
) : () -> Unit {
    override fun invoke() {
        actions.onPrematch()
    }
}
