/*
 * Adapts RGLimitsScreen.Actions into a no-argument callback that forwards each invocation to
 * onClose.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentClose(private val actions: RGLimitsScreen.Actions) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
