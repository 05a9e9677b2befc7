/*
 * Scrolls the shared ScrollState toward the given offset through ComposeHelper, then calls
 * onChangeFocus with false and a null type. RGLimitsContentFocusScroll differs only in that it
 * forwards the caller's own focus flag and type.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.compose.foundation.ScrollState

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

import cz.teldedex.sts.tool.ComposeHelper

import kotlinx.coroutines.CoroutineScope

private class RGLimitsContentScrollToFocus(private val scroll: ScrollState, private val scope: CoroutineScope, private val screenHeight: Int, private val actions: RGLimitsScreen.Actions) : (Float) -> Unit {
    override fun invoke(offset: Float) {
        ComposeHelper.smoothScrollTo(scroll, scope, offset, screenHeight, true, true)
        actions.onChangeFocus(false, null)
    }
}
