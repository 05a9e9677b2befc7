/*
 * A singleton () -> Unit click handler for neutral menu items.
 */
package com.selrevan.gui.components.preview.page

internal object MenuButtonPageNeutralItemNoOpClick: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
