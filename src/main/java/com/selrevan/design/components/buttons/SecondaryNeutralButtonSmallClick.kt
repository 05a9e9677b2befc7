/*
 * Provides a file-private singleton of type () -> Unit with an empty invoke.
 */
package com.selrevan.design.components.buttons

private object SecondaryNeutralButtonSmallClick : () -> Unit {
    override fun invoke() {}
}
