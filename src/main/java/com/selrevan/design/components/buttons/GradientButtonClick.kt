/*
 * Declares a file-private singleton function object whose invoke does nothing.
 */
package com.selrevan.design.components.buttons

private object GradientButtonClick : () -> Unit {
    override fun invoke() {}
}
