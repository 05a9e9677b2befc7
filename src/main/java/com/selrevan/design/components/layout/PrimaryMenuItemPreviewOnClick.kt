/*
 * One shared instance of a zero-argument callback with an empty body.
 */
package com.selrevan.design.components.layout

internal object PrimaryMenuItemPreviewOnClick : Function0<Unit> {
    override fun invoke() {
    }
}
