/*
 * Adapts the actions into a callback that passes each RGLimit.LimitItem.LimitType it receives to
 * onResetLimits. Unlike the focus callbacks, it takes a non-null type.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentResetLimitsRef(private val actions: RGLimitsScreen.Actions) : (RGLimit.LimitItem.LimitType) -> Unit {
    override fun invoke(type: RGLimit.LimitItem.LimitType) {
        actions.onResetLimits(type)
    }
}
