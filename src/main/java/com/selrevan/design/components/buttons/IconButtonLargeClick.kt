/*
 * Defines a singleton of type () -> Unit, visible only here, with an empty body.
 */
package com.selrevan.design.components.buttons

private object IconButtonLargeClick : () -> Unit {
    override fun invoke() {}
}
