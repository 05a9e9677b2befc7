/*
 * A shared singleton () -> Unit whose invocation does nothing at all.
 */
package com.selrevan.design.components.layout

internal object BaseToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
