/*
 * Implements the screen for previews with a fixed state, no events and actions that do nothing,
 * which works because every Actions method has a default.
 */
package com.selrevan.acquisition.client.ui.deposit

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DepositScreenPreview(uiState: DepositViewState) : DepositScreen {
    override val viewState: Value<DepositViewState> = MutableValue(uiState)
    override val events: Flow<DepositEvent> = emptyFlow()
    override val actions: DepositScreen.Actions = object : DepositScreen.Actions {}
}
