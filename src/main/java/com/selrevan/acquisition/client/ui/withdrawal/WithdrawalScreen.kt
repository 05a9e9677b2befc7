package com.selrevan.acquisition.client.ui.withdrawal

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

/** Interface representing Withdrawal screen in the hierarchy */
interface WithdrawalScreen : BottomSheetChild {

    /**
     * ViewState value exposed to UI as Value data structure
     * to start collecting and observing for its lifecycle
     */
    val viewState: Value<WithdrawalViewState>

    /** Events flow to be collected to handling ViewModel emitted events */
    val events: Flow<WithdrawalEvent>

    /**
     * These overrides fix the sheet presentation for every implementation, the preview included:
     * full screen, light, and closable by gesture.
     */
    override val isFullScreen: Boolean
        get() = true

    override val isLight: Boolean
        get() = true

    override val isGestureEnabled: Boolean
        get() = true
}

/** ViewState used for Compose preview */
val withdrawalPreviewViewState = WithdrawalViewState.INITIAL

/** Default screen preview built from [withdrawalPreviewViewState] */
fun WithdrawalScreenPreviewDefault(): WithdrawalScreenPreview =
    WithdrawalScreenPreview(uiState = withdrawalPreviewViewState)
