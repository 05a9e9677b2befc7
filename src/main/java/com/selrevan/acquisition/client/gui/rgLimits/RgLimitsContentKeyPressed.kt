/*
 * Adapts the actions into a callback that forwards each RGKeyType to onKeyPressed. It is internal
 * rather than private, so other files in the module can use it.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen
import com.selrevan.acquisition.client.ui.rgLimits.helpers.RGKeyType

internal class RGLimitsContentKeyPressed(private val actions: RGLimitsScreen.Actions) : (RGKeyType) -> Unit {
    override fun invoke(keyType: RGKeyType) {
        actions.onKeyPressed(keyType)
    }
}
