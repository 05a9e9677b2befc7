/*
 * Holds a file-private singleton lambda object with an empty invoke body.
 */
package com.selrevan.design.components.buttons

private object PrimaryButtonSmallClick : () -> Unit {
    override fun invoke() {}
}
