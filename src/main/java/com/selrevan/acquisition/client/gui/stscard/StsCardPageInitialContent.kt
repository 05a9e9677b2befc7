/*
 * Renders the card-number page in its initial state with every action doing nothing, so it shows
 * the layout without reacting to input.
 */
package com.selrevan.acquisition.client.gui.stscard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardViewState

/**
 * The fully qualified call resolves to the package's Content taking StsCardViewState, not the
 * coupon one.
 */
val stsCardPageInitialContent: @Composable () -> Unit = {
    com.selrevan.acquisition.client.gui.stscard.Content(
        state = StsCardViewState.INITIAL,
        actions = object : StsCardScreen.Actions {
            override fun onCardNumberChanged(cardNumber: String) = Unit
            override fun onSubmitCardNumber() = Unit
            override fun onScanCard() = Unit
            override fun onDiscardCardNumber() = Unit
        },
        modifier = Modifier.fillMaxSize()
    )
}
