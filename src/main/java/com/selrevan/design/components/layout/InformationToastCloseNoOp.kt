/*
 * Singleton no-op function object; invoking it has no effect and holds no state.
 */
package com.selrevan.design.components.layout

internal object InformationToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
