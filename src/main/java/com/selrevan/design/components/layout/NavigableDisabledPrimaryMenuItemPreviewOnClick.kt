/*
 * A singleton zero-argument callback with an empty body, returning Unit.
 */
package com.selrevan.design.components.layout

internal object NavigableDisabledPrimaryMenuItemPreviewOnClick :
    Function0<Unit> {
        override fun invoke() {
        }
    }
