/*
 * Keeps the card-number screen state and turns user actions into storage writes or events.
 * Creation starts observing the stored number, and each emission refreshes barcode and cardNumber.
 * Submit and discard write through the set use case, while scan only emits an event.
 */
package com.selrevan.acquisition.client.ui.stscard

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveStsCardNumberUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetStsCardNumberUseCase
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardEvent
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardViewState
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

class StsCardViewModel(
    private val setStsCardNumberUseCase: SetStsCardNumberUseCase,
    private val observeStsCardNumberUseCase: ObserveStsCardNumberUseCase,
) : SharedViewModel<StsCardViewState, StsCardEvent>(), StsCardScreen.Actions {

    override val viewState = MutableValue(StsCardViewState.INITIAL)

    /**
     * Runs after viewState is set, because the observer callbacks write to it.
     */
    init {
        observeStsCardNumber()
    }

    override fun onCardNumberChanged(cardNumber: String) {
        viewState.value = viewState.value.copy(cardNumber = cardNumber)
    }

    /**
     * Submits the text currently in state; errors are only logged.
     */
    override fun onSubmitCardNumber() {
        setStsCardNumberUseCase
            .execute(viewState.value.cardNumber) { onError(Logger::e) }
    }

    override fun onScanCard() {
        sendEvent(StsCardEvent.OnScanCardEvent)
    }

    /**
     * Passing null clears the stored number.
     */
    override fun onDiscardCardNumber() {
        setStsCardNumberUseCase
            .execute(null) { onError(Logger::e) }
    }

    private fun observeStsCardNumber() {
        observeStsCardNumberUseCase
            .execute {
                onNext(::updateBarcode)
                onError(Logger::e)
            }
    }

    /**
     * Barcode mirrors every emission, null included, but cardNumber changes only for non-null
     * values: an emission of "123" sets both, while null clears barcode and keeps the typed text.
     */
    private fun updateBarcode(cardNumber: String?) {
        viewState.value = viewState.value.copy(barcode = cardNumber)
        if (cardNumber != null) viewState.value = viewState.value.copy(cardNumber = cardNumber)
    }
}
