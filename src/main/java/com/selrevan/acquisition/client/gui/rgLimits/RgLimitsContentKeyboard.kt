/*
 * Renders CustomKeyboard as an extension on AnimatedVisibilityScope. For each key type the
 * keyboard reports, it builds a fresh RGLimitsContentKeyPressed, which forwards that key to the
 * actions.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen

private class RGLimitsContentKeyboard(
    private val actions: RGLimitsScreen.Actions,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The first parameter keeps its default value
        CustomKeyboard { RGLimitsContentKeyPressed(actions)(it) }
    }
}
