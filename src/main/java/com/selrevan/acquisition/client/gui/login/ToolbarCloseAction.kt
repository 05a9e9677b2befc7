/*
 * Wraps a close callback as a function object that forwards each call to it.
 */
package com.selrevan.acquisition.client.gui.login

internal class ToolbarCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClose.invoke()
    }
}
