/*
 * A callback that does nothing, for when no end action is needed.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal object SyncOffersNoOpEnd : () -> Unit {
    override fun invoke() = Unit
}
