/*
 * A single stateless () -> Unit instance whose call does nothing.
 */
package com.selrevan.design.components.layout

internal object SuccessToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
