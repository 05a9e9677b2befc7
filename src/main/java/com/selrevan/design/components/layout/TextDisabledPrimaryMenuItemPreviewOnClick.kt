/*
 * A singleton zero-argument callback with no effect when called.
 */
package com.selrevan.design.components.layout

internal object TextDisabledPrimaryMenuItemPreviewOnClick :
    Function0<Unit> {
        override fun invoke() {
        }
    }
