/*
 * Shared callback object; invoking it runs no code and returns Unit.
 */
package com.selrevan.design.components.layout

internal object ToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
