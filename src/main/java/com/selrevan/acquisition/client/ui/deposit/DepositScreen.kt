/*
 * Describes the deposit screen as a full-screen, light bottom sheet child with gestures enabled,
 * exposing state, events and actions, plus a preview built from the initial state.
 */
package com.selrevan.acquisition.client.ui.deposit

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

interface DepositScreen : BottomSheetChild {
    /**
     * Each action has an empty default body, so implementers override only the actions they
     * handle.
     */
    interface Actions {
        fun onTransactionCancel() = Unit
        fun onTransactionEnd() = Unit
        fun onDeeplink(deeplink: String) = Unit
        fun onExternalLink() = Unit
        fun onOpenExternalDialog(url: String) = Unit
        fun onDismissExternalDialog() = Unit
        fun onRefreshJweToken() = Unit
    }

    val viewState: Value<DepositViewState>
    val events: Flow<DepositEvent>
    val actions: Actions

    override val isFullScreen: Boolean
        get() = true
    override val isLight: Boolean
        get() = true
    override val isGestureEnabled: Boolean
        get() = true
}

val depositPreviewViewState = DepositViewState.INITIAL

fun DepositScreenPreviewDefault() = DepositScreenPreview(depositPreviewViewState)
