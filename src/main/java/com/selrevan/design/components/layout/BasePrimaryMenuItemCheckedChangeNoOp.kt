/*
 * A singleton one-argument callback that ignores the Boolean it receives and does nothing.
 */
package com.selrevan.design.components.layout

internal object BasePrimaryMenuItemCheckedChangeNoOp :
    Function1<Boolean, Unit> {
        override fun invoke(checked: Boolean) {
        }
    }
