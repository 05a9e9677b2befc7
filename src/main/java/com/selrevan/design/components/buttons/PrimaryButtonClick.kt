/*
 * Provides a file-private () -> Unit singleton whose invoke returns immediately.
 */
package com.selrevan.design.components.buttons

private object PrimaryButtonClick : () -> Unit {
    override fun invoke() {}
}
