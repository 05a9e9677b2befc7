/*
 * Forwards each no-argument invocation to onClose on the given actions, the same call
 * RGLimitsContentClose makes.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentCloseRef(private val actions: RGLimitsScreen.Actions) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
