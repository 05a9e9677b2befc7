package com.selrevan.design.components.layout

/**
 * Does nothing when invoked; fits any () -> Unit parameter slot.
 */
internal object BaseToastLambda3 : Function0<Unit> {

    override fun invoke() {}
}
