/*
 * A singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.selrevan.sportsbook.choice.gui.prematch

internal object EmptyRefresh : () -> Unit {
    override fun invoke() = Unit
}
