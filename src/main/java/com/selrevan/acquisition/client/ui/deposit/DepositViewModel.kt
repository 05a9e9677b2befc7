/*
 * Drives the deposit screen: on creation it starts watching login status and loads the deposit URL
 * into the view state, then reacts to screen actions. Lasting changes go through viewState
 * updates. One-off instructions go out through sendEvent as DepositEvent values: JavaScript
 * snippets to run, refreshed JWE tokens and parsed deep links. Each use case runs through execute
 * with success and error handlers, and only the URL load records its failure in state; the other
 * failures are just logged.
 */
package com.selrevan.acquisition.client.ui.deposit

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.selrevan.acquisition.client.domain.usecase.GetDepositUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.GetRefreshJweTokenJsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

class DepositViewModel(
    getDepositUrlUseCase: GetDepositUrlUseCase,
    private val fetchClientInfoUseCase: FetchClientInfoUseCase,
    private val getRefreshJweTokenJsUseCase: GetRefreshJweTokenJsUseCase,
    private val parseDeepLinkUseCase: ParseDeeplinkUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
) : SharedViewModel<DepositViewState, DepositEvent>(),
    DepositScreen.Actions {

    /**
     * Starts from INITIAL, so both URLs read as loading and the user counts as logged out until
     * the use cases answer.
     */
    override val viewState: MutableValue<DepositViewState> =
        MutableValue(DepositViewState.INITIAL)

    init {
        observeLoginStatus()
        execute(getDepositUrlUseCase) {
            onSuccess { url ->
                viewState.update { it.copy(url = StateContent(url)) }
            }
            onError { throwable ->
                Logger.e(throwable)
                // A failed load replaces the loading marker with the error, so the screen can stop
                // waiting.
                viewState.update { it.copy(url = StateError(throwable)) }
            }
        }
    }

    override fun onRefreshJweToken() {
        // Client info is fetched first, and the token script is requested only if that succeeds; a
        // failure at either step is logged and no event is sent.
        execute(fetchClientInfoUseCase) {
            onSuccess {
                execute(getRefreshJweTokenJsUseCase) {
                    onSuccess { jwe ->
                        sendEvent(DepositEvent.JweTokenRefreshed(jwe))
                    }
                    onError { Logger.e(it) }
                }
            }
            onError { Logger.e(it) }
        }
    }

    override fun onExternalLink() {
        sendEvent(DepositEvent.ExternalLink("javascript:window.externalPayments"))
    }

    override fun onOpenExternalDialog(url: String) {
        viewState.update {
            it.copy(
                // Strip the double quotes around the URL
                externalUrl = StateContent(url.replace("\"", "")),
                isExternalDialogOpen = true
            )
        }
    }

    override fun onDismissExternalDialog() {
        // Only the flag is cleared; externalUrl keeps its last value until the next open replaces
        // it.
        viewState.update { it.copy(isExternalDialogOpen = false) }
    }

    override fun onTransactionCancel() {
        sendEvent(DepositEvent.ExternalPayments("javascript:window.dispatchEvent(window.cancelExternalTransation);"))
    }

    override fun onTransactionEnd() {
        sendEvent(DepositEvent.ExternalPayments("javascript:window.dispatchEvent(window.endExternalTransation);"))
    }

    override fun onDeeplink(deeplink: String) {
        execute(parseDeepLinkUseCase, deeplink) {
            // The login flag is read from state when parsing succeeds, so it is false if the login
            // check has not answered yet.
            onSuccess { deepLink ->
                sendEvent(DepositEvent.Deeplink(deepLink, viewState.value.isLoggedIn))
            }
            onError { Logger.e(it) }
        }
    }

    private fun observeLoginStatus() {
        execute(isUserLoggedUseCase) {
            onSuccess { loggedIn ->
                viewState.update { it.copy(isLoggedIn = loggedIn) }
            }
            onError { Logger.e(it) }
        }
    }
}
