/*
 * Gives previews a fixed screen whose state never changes and which emits no events.
 */
package com.selrevan.acquisition.client.ui.withdrawal

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * UI preview implementation of [WithdrawalScreen].
 *
 * @see WithdrawalScreen
 */
class WithdrawalScreenPreview(uiState: WithdrawalViewState) : WithdrawalScreen {

    /**
     * Held in a Value so the preview is read the same way as live state.
     */
    override val viewState: Value<WithdrawalViewState> = MutableValue(uiState)

    /**
     * Completes at once, so collectors receive nothing.
     */
    override val events: Flow<WithdrawalEvent> = emptyFlow()
}
