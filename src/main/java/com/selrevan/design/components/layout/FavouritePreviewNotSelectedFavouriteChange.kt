package com.selrevan.design.components.layout

/**
 * Accepts any Boolean and discards it; one shared instance, no state.
 */
internal object FavouritePreviewNestedBooleanLambda4 :
    Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
        }
    }
