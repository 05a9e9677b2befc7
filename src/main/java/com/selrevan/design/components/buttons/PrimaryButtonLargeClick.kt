/*
 * Defines a do-nothing function object visible only within this file.
 */
package com.selrevan.design.components.buttons

private object PrimaryButtonLargeClick : () -> Unit {
    override fun invoke() {}
}
