/*
 * Declares a file-private no-op object implementing () -> Unit.
 */
package com.selrevan.design.components.buttons

private object TertiaryButtonSmallClick : () -> Unit {
    override fun invoke() {}
}
