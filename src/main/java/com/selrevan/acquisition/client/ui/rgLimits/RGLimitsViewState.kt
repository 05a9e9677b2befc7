/*
 * Holds an immutable snapshot of the limits screen for rendering. It records which view is shown,
 * the limit data, loading status, dialog and keyboard visibility, and the current freeze or focus
 * selection. A new state is produced by copying with changed fields.
 */
package com.selrevan.acquisition.client.ui.rgLimits

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.FreezeItem
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem
import com.selrevan.acquisition.client.ui.rgLimits.helpers.InfoDialogTexts
import com.selrevan.acquisition.client.ui.rgLimits.helpers.MoreInfoTexts
import com.selrevan.core.ui.architecture.ViewState

data class RGLimitsViewState(
    val displayState: STATE,
    val limits: RGLimit,
    val isLoading: Boolean,
    val showInfoDialog: Boolean,
    val showKeyboard: Boolean,
    val showConfirmFreezeDialog: Boolean,
    val selectedFreezeItem: FreezeItem? = null,
    val focusedLimitType: LimitItem.LimitType? = null,
    val valueIsSelected: Boolean = false,
) : ViewState {

    companion object {
        /**
         * The screen starts on the limits view, loading, with every dialog and the keyboard
         * hidden.
         */
        val INITIAL = RGLimitsViewState(
            displayState = STATE.LIMITS,
            limits = RGLimit.INITIAL,
            isLoading = true,
            showInfoDialog = false,
            showKeyboard = false,
            showConfirmFreezeDialog = false,
        )
    }

    /**
     * Selects which of the two contents displayState renders.
     */
    enum class STATE {
        LIMITS, MORE_INFO
    }

    /**
     * These are body properties, so equals, copy and toString ignore them, and each instance,
     * including every copy, builds new text holders.
     */
    val infoDialogTexts = InfoDialogTexts()
    val moreInfoTexts = MoreInfoTexts()
}
