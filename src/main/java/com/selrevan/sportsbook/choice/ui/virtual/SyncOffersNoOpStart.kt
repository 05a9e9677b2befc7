/*
 * A callback that does nothing, for when no start action is needed.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal object SyncOffersNoOpStart : () -> Unit {
    override fun invoke() = Unit
}
