package com.selrevan.acquisition.client.integration.ui.stscard

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import kotlinx.coroutines.flow.Flow

interface StsCardScreen : GeneralNavigationChild {

    /**
     * Observable state the UI renders; in the preview it is a MutableValue that nothing writes to.
     */
    val viewState: Value<StsCardViewState>
    /**
     * One-off events kept apart from the state.
     */
    val events: Flow<StsCardEvent>
    val actions: Actions

    interface Actions {

        fun onCardNumberChanged(cardNumber: String)
        fun onSubmitCardNumber()
        fun onDiscardCardNumber()
        fun onScanCard()

    }

}

/**
 * Preview screen showing the initial state, with actions that do nothing.
 */
@Suppress("FunctionName")
fun StsCardScreenPreviewDefault() = StsCardScreenPreview(StsCardViewState.INITIAL)
