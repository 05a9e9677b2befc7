/*
 * Adapts the actions into a one-argument callback that passes the email string it receives
 * unchanged to onEmailClicked.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentEmailRef(private val actions: RGLimitsScreen.Actions) : (String) -> Unit {
    override fun invoke(email: String) {
        actions.onEmailClicked(email)
    }
}
