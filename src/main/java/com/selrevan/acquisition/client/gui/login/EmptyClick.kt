/*
 * Singleton no-op click handler; invoking it does nothing and returns Unit.
 */
package com.selrevan.acquisition.client.gui.login

internal object EmptyClick : () -> Unit {
    override fun invoke() = Unit
}
