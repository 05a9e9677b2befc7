/*
 * Adapts RGLimitsScreen.Actions into a no-argument callback that calls onChangeFocus with false on
 * each invocation.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentChangeFocus(private val actions: RGLimitsScreen.Actions) : () -> Unit {
    override fun invoke() {
        actions.onChangeFocus(false)
    }
}
