package com.selrevan.design.components.layout

/**
 * Singleton no-op callback; no fields, so every invocation behaves identically.
 */
internal object WarningToastLambda2 : Function0<Unit> {

    override fun invoke() {}
}
