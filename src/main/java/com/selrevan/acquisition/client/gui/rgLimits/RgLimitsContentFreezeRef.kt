/*
 * Adapts the actions into a one-argument callback that hands each RGLimit.FreezeItem it receives,
 * unchanged, to onFreezeClicked.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentFreezeRef(private val actions: RGLimitsScreen.Actions) : (RGLimit.FreezeItem) -> Unit {
    override fun invoke(freezeItem: RGLimit.FreezeItem) {
        actions.onFreezeClicked(freezeItem)
    }
}
