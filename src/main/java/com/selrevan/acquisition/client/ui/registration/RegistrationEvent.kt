/*
 * Lists the one-off events the registration flow emits: a script to evaluate, opening login, or
 * closing.
 */
package com.selrevan.acquisition.client.ui.registration

import com.selrevan.core.ui.architecture.Event

sealed class RegistrationEvent: Event<RegistrationViewState>() {

    data class EvaluateJavascript(val js: String) : RegistrationEvent()

    object OpenLogin : RegistrationEvent()

    object Close : RegistrationEvent()
}
