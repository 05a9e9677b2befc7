/*
 * A singleton () -> Unit click handler for secondary menu items.
 */
package com.selrevan.gui.components.preview.page

internal object MenuButtonPageSecondaryMenuItemNoOpClick: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
