/*
 * Provides a file-private no-argument function object that performs no action when called.
 */
package com.selrevan.design.components.buttons

private object IconButtonClick : () -> Unit {
    override fun invoke() {}
}
