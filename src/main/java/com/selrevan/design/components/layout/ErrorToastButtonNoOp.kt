package com.selrevan.design.components.layout

/**
 * Stateless singleton callback that ignores invocation and returns Unit immediately.
 */
internal object ErrorToastLambda1 : Function0<Unit> {

    override fun invoke() {}
}
