/*
 * Object implementing Function0<Unit> with an empty invoke, so calls are ignored.
 */
package com.selrevan.design.components.layout

internal object SuccessToastCloseNoOp : Function0<Unit> {

    override fun invoke() {}
}
