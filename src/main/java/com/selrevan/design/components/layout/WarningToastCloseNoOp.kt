package com.selrevan.design.components.layout

/**
 * One shared do-nothing () -> Unit instance for any caller in the module.
 */
internal object WarningToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
