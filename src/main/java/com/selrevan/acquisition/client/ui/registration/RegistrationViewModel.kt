/*
 * Drives the registration screen. On creation it checks whether registration is allowed, stores
 * the answer in the view state, and only after that check succeeds does it request the
 * registration URL. Screen actions either send one-off events (close, open login, run JavaScript)
 * or run use cases through execute, whose success callbacks update viewState or send events. Each
 * state update copies the current value, so url and isAllowed change independently.
 */
package com.selrevan.acquisition.client.ui.registration

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.domain.usecase.GetRegistrationUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.IsRegistrationAllowedUseCase
import com.selrevan.acquisition.client.domain.usecase.ParseSmsToJsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetSessionUseCase
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.ui.architecture.SharedViewModel

class RegistrationViewModel(
    private val setSessionUseCase: SetSessionUseCase,
    private val getRegistrationUrlUseCase: GetRegistrationUrlUseCase,
    private val isRegistrationAllowedUseCase: IsRegistrationAllowedUseCase,
    private val fetchClientInfoUseCase: FetchClientInfoUseCase,
    private val parseSmsToJsUseCase: ParseSmsToJsUseCase,
) : SharedViewModel<RegistrationViewState, RegistrationEvent>(), RegistrationScreen.Actions {

    override val viewState: MutableValue<RegistrationViewState> = MutableValue(RegistrationViewState.INITIAL)

    init {
        // Starting the check here means the URL request is chained behind it instead of running in
        // parallel.
        checkGeolocation()
    }

    override fun onClose() {
        sendEvent(RegistrationEvent.Close)
    }

    override fun onSmsReceive(sms: String) {
        // The use case turns the SMS text into a JavaScript string, which reaches the screen as an
        // EvaluateJavascript event.
        execute(parseSmsToJsUseCase, sms) {
            onSuccess { js ->
                sendEvent(RegistrationEvent.EvaluateJavascript(js))
            }
        }
    }

    private fun checkGeolocation() {
        execute(isRegistrationAllowedUseCase) {
            onSuccess { isAllowed ->
                viewState.value = viewState.value.copy(isAllowed = StateContent(isAllowed))
                // The URL is requested even when isAllowed is false, because the flag and the url
                // are separate fields.
                getRegistrationUrl()
            }
            // On failure getRegistrationUrl is not called, so url keeps its StateLoading default.
            onError { error: Throwable ->
                viewState.value = viewState.value.copy(isAllowed = StateError(error))
            }
        }
    }

    /**
     * Only success updates url, and this method is public, so it can be called again outside the
     * init chain.
     */
    fun getRegistrationUrl() {
        execute(getRegistrationUrlUseCase) {
            onSuccess { url ->
                viewState.value = viewState.value.copy(url = StateContent(url))
            }
        }
    }

    override fun onOpenLogin() {
        sendEvent(RegistrationEvent.OpenLogin)
    }

    override fun onPerformLogin(token: String) {
        execute(fetchClientInfoUseCase) {
            onSuccess {
                // A successful client info fetch closes the screen with the same Close event as
                // onClose.
                sendEvent(RegistrationEvent.Close)
            }
            onError {
            }
        }
    }

    override fun onStoreSession(session: String) {
        // The empty block stores the session without any state change or event.
        execute(setSessionUseCase, session) {}
    }

}
