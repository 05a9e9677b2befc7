/*
 * Turns a suspending stats opener into a plain callback; each invoke launches it in the captured
 * scope without waiting.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class VirtualSportPageUnderScaffoldStatsLaunch(
    private val coroutineScope: CoroutineScope,
    private val openStats: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            openStats.invoke()
        }
    }
}
