/*
 * Listens for LiveDetailEvent values and discards each one, doing nothing with it.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailEvent

internal object ComponentEventIgnorer : (LiveDetailEvent) -> Unit {

    override fun invoke(event: LiveDetailEvent) {}
}
