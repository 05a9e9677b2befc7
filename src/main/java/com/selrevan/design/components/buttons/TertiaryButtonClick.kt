/*
 * Defines a do-nothing () -> Unit object accessible only within this file.
 */
package com.selrevan.design.components.buttons

private object TertiaryButtonClick : () -> Unit {
    override fun invoke() {}
}
