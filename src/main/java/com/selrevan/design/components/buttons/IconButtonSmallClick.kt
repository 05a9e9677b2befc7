/*
 * Holds a file-private object implementing () -> Unit; invoking it has no effect.
 */
package com.selrevan.design.components.buttons

private object IconButtonSmallClick : () -> Unit {
    override fun invoke() {}
}
