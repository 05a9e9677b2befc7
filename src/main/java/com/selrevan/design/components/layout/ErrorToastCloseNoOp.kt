/*
 * Do-nothing () -> Unit object; every reference shares one instance.
 */
package com.selrevan.design.components.layout

internal object ErrorToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
