package com.selrevan.design.components.layout

/**
 * Stateless singleton function object whose invoke does nothing, visible only inside this module.
 */
internal object WarningToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
