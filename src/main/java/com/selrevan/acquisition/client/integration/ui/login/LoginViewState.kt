/*
 * Holds the immutable state of the login form: the typed credentials, the login request status,
 * and selectable test accounts with two visibility toggles.
 */
package com.selrevan.acquisition.client.integration.ui.login

import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.ui.architecture.ViewState

data class LoginViewState(
    val email: String = "",
    val password: String = "",
    val loginStatus: UiState<LoginStatus> = StateEmpty,
    val accounts: List<Account> = emptyList(),
    val isPasswordShown: Boolean,
    val isTestAccountListShown: Boolean,
): ViewState {

    /**
     * Computed from accounts on each read, so it cannot drift from the list; an empty list gives
     * false.
     */
    val isTestAccountListAvailable
        get() = accounts.isNotEmpty()

    companion object {
        // The two toggles have no defaults, so the initial state names every field: empty
        // credentials, StateEmpty, no accounts, both toggles off.
        val INITIAL = LoginViewState(
            email = "",
            password = "",
            loginStatus = StateEmpty,
            accounts = emptyList(),
            isPasswordShown = false,
            isTestAccountListShown = false,
        )
    }
}
