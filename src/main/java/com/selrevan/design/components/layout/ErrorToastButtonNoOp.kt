/*
 * Singleton Function0 whose invoke has an empty body, so calls do nothing.
 */
package com.selrevan.design.components.layout

internal object ErrorToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
