/*
 * Holds a file-private singleton function object whose invoke has no effect.
 */
package com.selrevan.design.components.buttons

private object TertiaryButtonLargeClick : () -> Unit {
    override fun invoke() {}
}
