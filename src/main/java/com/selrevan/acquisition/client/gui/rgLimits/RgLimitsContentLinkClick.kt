/*
 * Forwards each url it receives to onLinkClick, paired with the title fixed at construction.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentLinkClick(private val actions: RGLimitsScreen.Actions, private val title: String) : (String) -> Unit {
    override fun invoke(url: String) {
        actions.onLinkClick(url, title)
    }
}
