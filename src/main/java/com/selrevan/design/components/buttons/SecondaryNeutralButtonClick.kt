/*
 * Holds a singleton () -> Unit, visible only here, whose invoke is empty.
 */
package com.selrevan.design.components.buttons

private object SecondaryNeutralButtonClick : () -> Unit {
    override fun invoke() {}
}
