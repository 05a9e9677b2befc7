package com.selrevan.gui.components.preview.page

/**
 * Singleton no-op callback: one shared instance, so repeated passes are always the same reference.
 */
internal object MenuButtonPageNoOp1: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
