/*
 * File-private no-argument callback object whose invoke does nothing when called.
 */
package com.selrevan.app.gui.about

private object ButtonsNoOpAction : () -> Unit {

    override fun invoke() {
    }
}
