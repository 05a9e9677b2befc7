/*
 * Runs the primary button's own click handler first, then calls onDismiss only when
 * dismissOnButton is true, so the dialog can close after the click.
 */
package com.selrevan.gui.components.layout

private class PrimaryButtonAction(
    private val primaryButton: ButtonSpec,
    private val dismissOnButton: Boolean,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        primaryButton.onClick()
        if (dismissOnButton) {
            onDismiss()
        }
    }
}
