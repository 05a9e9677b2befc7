package com.selrevan.acquisition.client.integration.ui.stscard

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A screen whose state never changes after construction: nothing writes to the MutableValue, and
 * each action returns Unit.
 */
class StsCardScreenPreview(uiState: StsCardViewState) : StsCardScreen {
    override val viewState: Value<StsCardViewState> = MutableValue(uiState)
    /**
     * Emits nothing and completes at once, so any collector finishes immediately.
     */
    override val events: Flow<StsCardEvent> = emptyFlow()

    override val actions: StsCardScreen.Actions = object : StsCardScreen.Actions {

        override fun onCardNumberChanged(cardNumber: String) = Unit
        override fun onSubmitCardNumber() = Unit
        override fun onDiscardCardNumber() = Unit
        override fun onScanCard() = Unit
    }
}
