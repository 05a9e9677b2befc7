/*
 * A no-argument callback that does nothing when invoked.
 */
package com.selrevan.sportsbook.choice.gui.live

internal object ScoreboardEmptyAction : () -> Unit {

    override fun invoke() {}
}
