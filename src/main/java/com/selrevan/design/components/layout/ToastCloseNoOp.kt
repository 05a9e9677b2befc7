/*
 * Singleton () -> Unit with an empty body, reused without a new allocation.
 */
package com.selrevan.design.components.layout

internal object ToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
