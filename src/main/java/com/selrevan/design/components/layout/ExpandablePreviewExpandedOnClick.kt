package com.selrevan.design.components.layout

/**
 * Stateless singleton callback; every invocation does nothing and returns Unit.
 */
internal object ExpandablePreviewNestedLambda1 :
    Function0<Unit> {
        override fun invoke() {
        }
    }
