/*
 * No-argument action for previews that does nothing when invoked.
 */
package com.selrevan.gui.filter

private object PreviewNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
