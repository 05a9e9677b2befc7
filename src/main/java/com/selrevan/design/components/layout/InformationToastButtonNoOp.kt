package com.selrevan.design.components.layout

/**
 * Empty callback; one instance is reused, so none is allocated per call.
 */
internal object InformationToastLambda1 : Function0<Unit> {

    override fun invoke() {}
}
