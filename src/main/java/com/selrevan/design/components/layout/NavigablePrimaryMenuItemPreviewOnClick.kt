/*
 * One shared zero-argument callback instance; calling it has no effect.
 */
package com.selrevan.design.components.layout

internal object NavigablePrimaryMenuItemPreviewOnClick :
    Function0<Unit> {
        override fun invoke() {
        }
    }
