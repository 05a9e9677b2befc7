/*
 * Provides a singleton function object, private to this file, doing nothing.
 */
package com.selrevan.design.components.buttons

private object SecondaryButtonLargeClick : () -> Unit {
    override fun invoke() {}
}
