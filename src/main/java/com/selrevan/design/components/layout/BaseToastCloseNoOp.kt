package com.selrevan.design.components.layout

/**
 * Shared no-op callback; invoking it has no effect or state.
 */
internal object BaseToastLambda2 : Function0<Unit> {

    override fun invoke() {}
}
