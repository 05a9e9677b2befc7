/*
 * A singleton zero-argument callback; calling invoke changes nothing and returns Unit.
 */
package com.selrevan.design.components.layout

internal object ExpandablePreviewExpandedOnClick :
    Function0<Unit> {
        override fun invoke() {
        }
    }
