/*
 * Declares a file-private () -> Unit object; calling it changes nothing.
 */
package com.selrevan.design.components.buttons

private object SecondaryButtonClick : () -> Unit {
    override fun invoke() {}
}
