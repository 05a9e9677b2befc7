package com.selrevan.design.components.layout

/**
 * Invoking this singleton changes nothing and always returns Unit.
 */
internal object SuccessToastLambda1 : Function0<Unit> {

    override fun invoke() {}
}
