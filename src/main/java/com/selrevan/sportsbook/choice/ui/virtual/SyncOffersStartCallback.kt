/*
 * Wraps another callback and forwards each call to it unchanged.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class SyncOffersStartCallback(private val onStart: () -> Unit) : () -> Unit {
    override fun invoke() = onStart.invoke()
}
