/*
 * Declares a file-private function object that returns without doing anything.
 */
package com.selrevan.design.components.buttons

private object SecondaryNeutralButtonLargeClick : () -> Unit {
    override fun invoke() {}
}
