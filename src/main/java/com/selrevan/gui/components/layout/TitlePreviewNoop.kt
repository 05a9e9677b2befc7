/*
 * A single shared callback that does nothing, for any parameter that takes a () -> Unit handler.
 */
package com.selrevan.gui.components.layout

object TitlePreviewNoop : () -> Unit {
    override fun invoke() {}
}
