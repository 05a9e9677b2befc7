/*
 * A singleton () -> Unit click handler for orange menu items.
 */
package com.selrevan.gui.components.preview.page

internal object MenuButtonPageOrangeItemNoOpClick: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
