/*
 * No-argument click action whose body does nothing when called.
 */
package com.selrevan.gui.filter

private object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
