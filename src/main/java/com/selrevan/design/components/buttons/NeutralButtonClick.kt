/*
 * Declares a singleton function object, private to this file, that does nothing.
 */
package com.selrevan.design.components.buttons

private object NeutralButtonClick : () -> Unit {
    override fun invoke() {}
}
