/*
 * Combines scrolling with focus reporting. Each call first scrolls the shared ScrollState toward
 * the given offset through ComposeHelper, using the captured scope and screenHeight. It then
 * passes the focus flag and the optional limit type to onChangeFocus.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.compose.foundation.ScrollState

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

import cz.teldedex.sts.tool.ComposeHelper

import kotlinx.coroutines.CoroutineScope

private class RGLimitsContentFocusScroll(private val scroll: ScrollState, private val scope: CoroutineScope, private val screenHeight: Int, private val actions: RGLimitsScreen.Actions) : (Boolean, RGLimit.LimitItem.LimitType?, Float) -> Unit {
    /**
     * A null type is passed to onChangeFocus unchanged.
     */
    override fun invoke(focused: Boolean, type: RGLimit.LimitItem.LimitType?, offset: Float) {
        ComposeHelper.smoothScrollTo(scroll, scope, offset, screenHeight, true, true)
        actions.onChangeFocus(focused, type)
    }
}
