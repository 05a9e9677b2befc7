/*
 * Callback that does nothing when invoked, for parameters requiring an action.
 */
package com.selrevan.gui.components.preview.page

internal object NoOpSecond : Function0<Unit> {
    override fun invoke() {}
}
