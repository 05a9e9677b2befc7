/*
 * Stateless singleton callback; calling it returns Unit without side effects.
 */
package com.selrevan.design.components.layout

internal object BaseToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
