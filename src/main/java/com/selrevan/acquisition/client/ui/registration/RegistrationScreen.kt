/*
 * Defines the registration screen's contract of observable state, a one-off event stream and
 * action callbacks, plus a preview built from the initial state.
 */
package com.selrevan.acquisition.client.ui.registration

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import kotlinx.coroutines.flow.Flow

interface RegistrationScreen : RootSlotChild {

    /**
     * Every action has an empty default body, so implementers override only the ones they handle.
     */
    interface Actions {
        fun onStoreSession(session: String) {}
        fun onPerformLogin(token: String) {}
        fun onOpenLogin() {}
        fun onClose() {}
        fun onSmsReceive(sms: String) {}
    }

    val viewState: Value<RegistrationViewState>
    val events: Flow<RegistrationEvent>

    val actions: RegistrationScreen.Actions
}

val registrationPreviewViewState = RegistrationViewState.INITIAL

fun RegistrationScreenPreviewDefault(): RegistrationScreenPreview =
    RegistrationScreenPreview(registrationPreviewViewState)
