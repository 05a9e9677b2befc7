/*
 * Holds the registration screen state: url and isAllowed start as StateLoading until replaced by
 * content or error, and registrationCompleted starts false.
 */
package com.selrevan.acquisition.client.ui.registration

import com.selrevan.acquisition.client.integration.domain.entity.RegistrationUrl
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState

data class RegistrationViewState(
    val url: UiState<RegistrationUrl> = StateLoading,
    val isAllowed: UiState<Boolean> = StateLoading,
    val registrationCompleted: Boolean = false,
) : ViewState {

    companion object {
        /**
         * This is the all-defaults value the view model starts from.
         */
        val INITIAL = RegistrationViewState()
    }

}
