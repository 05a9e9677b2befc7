/*
 * Holds the web view state: it resolves a URL for a WebViewType and tracks the login flag, and
 * starts both loads when constructed. Resolving the URL takes two steps, first the current client
 * info and then the web link built from the type and that info. The result is written to
 * viewState.url as content or as an error. Deep links are parsed and sent on as events together
 * with the stored login flag. The other actions only send events or set the URL back to loading.
 */
package com.selrevan.app.ui.webview

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.domain.usecase.webview.GetWebLinkArgs
import com.selrevan.app.domain.usecase.webview.GetWebLinkUseCase
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.components.webview.WebViewModel
import com.selrevan.app.integration.ui.components.webview.WebViewState
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e

internal class WebViewModelImpl(
    type: WebViewType,
    private val getWebLink: GetWebLinkUseCase,
    private val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val parseDeepLinkUseCase: ParseDeeplinkUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
) : WebViewModel() {

    /**
     * This is the one state object every method shares. Each update copies the current value, so a
     * write to url keeps isLoggedIn and a write to isLoggedIn keeps url.
     */
    override val viewState = MutableValue(WebViewState())

    init {
        // Both loads start from the constructor, so a new model begins fetching the URL for its
        // initial type with no call from the screen.
        loadWebViewData(type)
        observeLoginStatus()
    }

    override fun copyToCoupon(ticketData: String) {
        // Not implemented
    }

    override fun reloadToken() {
        // Not implemented
    }

    override fun openDeepLink(url: String) {
        // When parsing fails, the error is only logged and no event is sent.
        execute(parseDeepLinkUseCase, url) {
            onSuccess {
                Logger.i("Parsed deeplink: $it", tag = "WebViewModel")
                // The flag is read when parsing succeeds. It holds whatever observeLoginStatus
                // last stored, or the WebViewState default if that has not reported yet.
                sendEvent(WebViewEvent.OpenDeepLink(it, viewState.value.isLoggedIn))
            }
            onError(Logger::e)
        }
    }

    override fun redirectToHome() {
        sendEvent(WebViewEvent.RedirectToHome)
    }

    override fun onScrollToTop() {
        sendEvent(WebViewEvent.ScrollToTop)
    }

    override fun onNewType(type: WebViewType) {
        // url is not set to loading here. It keeps its old value until the new load finishes,
        // unless onResetState ran first.
        loadWebLink(type)
    }

    override fun onResetState() {
        // Only url is reset; isLoggedIn is left as it is.
        viewState.value = viewState.value.copy(url = StateLoading)
    }

    private fun loadWebViewData(type: WebViewType) {
        loadWebLink(type)
    }

    private fun observeLoginStatus() {
        execute(isUserLoggedUseCase) {
            onSuccess { isLoggedIn ->
                viewState.value = viewState.value.copy(isLoggedIn = isLoggedIn)
            }
            onError {
                Logger.e(it)
            }
        }
    }

    private fun loadWebLink(type: WebViewType) {
        // The link lookup needs the client info, so it runs inside the success branch. If getting
        // the client info fails, getWebLink never runs.
        execute(getCurrentClientInfoUseCase) {
            onSuccess { clientInfo ->
                execute(getWebLink, GetWebLinkArgs(type, clientInfo)) {
                    onSuccess { link ->
                        Logger.i("[GENERAL_WEB] opening url: $link")
                        viewState.value = viewState.value.copy(
                            url = if (link != null) {
                                StateContent(link)
                            } else {
                                StateError(Throwable("[GENERAL_WEB] No link found"))
                            },
                        )
                    }
                    onError { error ->
                        viewState.value = viewState.value.copy(
                            url = StateError(error),
                        )
                        Logger.e("[GENERAL_WEB] Failed to load web link", error)
                    }
                }
            }
            // The url state is set to the error here, and the failure is logged.
            onError { error ->
                viewState.value = viewState.value.copy(
                    url = StateError(error),
                )
                Logger.e("[GENERAL_WEB] Error getting current client info", error)
            }
        }
    }
}
