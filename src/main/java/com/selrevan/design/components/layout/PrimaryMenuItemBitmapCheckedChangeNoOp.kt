/*
 * A singleton Boolean callback that ignores its argument and does nothing.
 */
package com.selrevan.design.components.layout

internal object PrimaryMenuItemBitmapCheckedChangeNoOp :
    Function1<Boolean, Unit> {
        override fun invoke(checked: Boolean) {
        }
    }
