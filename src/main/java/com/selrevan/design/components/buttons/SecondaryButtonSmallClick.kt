/*
 * Defines a file-private no-op object implementing the () -> Unit function type.
 */
package com.selrevan.design.components.buttons

private object SecondaryButtonSmallClick : () -> Unit {
    override fun invoke() {}
}
