/*
 * Holds the deposit screen's state as an immutable value that the view model replaces through
 * copy.
 */
package com.selrevan.acquisition.client.ui.deposit

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState

data class DepositViewState(
    val url: UiState<String> = StateLoading,
    val externalUrl: UiState<String> = StateLoading,
    val isExternalDialogOpen: Boolean = false,
    val isLoggedIn: Boolean = false,
): ViewState {

    companion object {

        /**
         * Repeats the default values explicitly: both URLs loading, dialog closed, user treated as
         * logged out.
         */
        val INITIAL = DepositViewState(
            url = StateLoading,
            externalUrl = StateLoading,
            isExternalDialogOpen = false,
            isLoggedIn = false,
        )
    }
}
