package com.selrevan.acquisition.client.ui.withdrawal

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState

/**
 * ViewState implementation holding all required information Withdrawal screen UI.
 * Should be preferred high order Immutable classes to prevent unwanted state changes.
 *
 */
data class WithdrawalViewState(
    val url: UiState<String> = StateLoading
) : ViewState {

    /**
     * INITIAL keeps url at StateLoading, so the screen shows loading until the URL arrives or fails.
     */
    companion object {

        /** Initial ViewState used as starting point and Compose preview */
        val INITIAL = WithdrawalViewState()
    }
}
