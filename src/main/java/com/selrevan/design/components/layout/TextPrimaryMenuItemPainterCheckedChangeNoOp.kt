package com.selrevan.design.components.layout

/**
 * Accepts any Boolean and discards it; one shared instance, no state.
 */
internal object TextPrimaryMenuItemBooleanLambda :
    Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
        }
    }
