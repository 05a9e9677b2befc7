/*
 * Empty callback object that can fill any () -> Unit parameter within this module.
 */
package com.selrevan.design.components.layout

internal object InformationToastButtonNoOp : Function0<Unit> {

    override fun invoke() {}
}
