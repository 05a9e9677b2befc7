/*
 * A selection callback that ignores the chosen index and does nothing.
 */
package com.selrevan.design.components.layout

private object TabRowSelectNoOp : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
