/*
 * Forwards a click to the supplied done callback unchanged, with no arguments.
 */
package com.selrevan.acquisition.client.gui.login

internal class DoneClick(
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() = onDone()
}
