/*
 * Defines the closed set of BSIntent events for the RG limit scene: opening and closing dialogs,
 * digit key input, focus changes on TextEdit items, saving values and showing the limit or info
 * screens.
 */
package com.selrevan.scene

import com.selrevan.base.BSIntent

sealed class RGLimitIntent : BSIntent() {
    class ShowRGDialog(val type: RGDialogType) : RGLimitIntent()
    class CloseRGDialog(val type: RGDialogType, val primary: Boolean) : RGLimitIntent()
    object SaveValues : RGLimitIntent()
    /**
     * Data class, so two presses of the same key compare equal.
     */
    data class KeyPress(val key : KeyType) : RGLimitIntent()
    data class FocusValue(val item: RGLimitState.Item.TextEdit) : RGLimitIntent()
    data class ResetChangeValue(val item: RGLimitState.Item.TextEdit) : RGLimitIntent()
    object FocusClear : RGLimitIntent()
    object Empty : RGLimitIntent()

    object ShowRGLimit : RGLimitIntent()
    object ShowRGInfo : RGLimitIntent()
}
