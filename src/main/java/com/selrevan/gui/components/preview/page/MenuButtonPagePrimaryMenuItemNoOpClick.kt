/*
 * A singleton () -> Unit click handler for primary menu items.
 */
package com.selrevan.gui.components.preview.page

internal object MenuButtonPagePrimaryMenuItemNoOpClick: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
