/*
 * One shared instance serves as a () -> Unit that ignores calls.
 */
package com.selrevan.design.components.layout

internal object BaseToastSecondaryButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
