/*
 * Forwards each no-argument invocation to onDismissDialog, the same call RGLimitsContentDismissRef
 * makes.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentDismissFreezeRef(private val actions: RGLimitsScreen.Actions) : () -> Unit {
    override fun invoke() {
        actions.onDismissDialog()
    }
}
