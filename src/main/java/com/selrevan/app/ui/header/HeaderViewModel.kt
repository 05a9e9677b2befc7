/*
 * Drives the app header's state and navigation. At construction it starts four use-case
 * subscriptions (build info, login status, client info, private-message count). Each callback
 * copies only its own fields into the shared viewState, so fields set by the other streams are
 * kept. User actions either send a HeaderEvent for navigation or write the header colour into the
 * same state.
 */
package com.selrevan.app.ui.header

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObservePrivateMessageCountUseCase
import com.selrevan.app.domain.usecase.LoadBuildInfoUseCase
import com.selrevan.app.integration.ui.extensions.formatMessageCountForUI
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

internal class HeaderViewModel(
    private val loadBuildInfoUseCase: LoadBuildInfoUseCase,
    private val observeClientInfoUseCase: ObserveClientInfoUseCase,
    private val observePrivateMessageCountUseCase: ObservePrivateMessageCountUseCase,
    private val observeLoginStatusUseCase: ObserveLoginStatusUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
) : SharedViewModel<HeaderViewState, HeaderEvent>(), HeaderComponent.Actions {

    /**
     * Every writer reads the current value and copies it with only its own field changed, so
     * updates from different streams merge rather than overwrite each other.
     */
    override val viewState: MutableValue<HeaderViewState> = MutableValue(HeaderViewState())

    /**
     * All subscriptions start here, before any action method can be called, so state begins
     * filling as soon as the view model exists.
     */
    init {
        loadBuildInfo()
        observeLoginStatus()
        observeClientInfo()
        observePrivateMessages()
    }

    private fun loadBuildInfo() {
        loadBuildInfoUseCase
            .execute {
                onSuccess { buildInfo ->
                    viewState.value = viewState.value.copy(
                        devBuildInfo = buildInfo,
                    )
                }
            }
    }

    private fun observePrivateMessages() {
        observePrivateMessageCountUseCase
            .execute {
                onNext { count ->
                    viewState.value = viewState.value.copy(notificationCount = count.formatMessageCountForUI())
                }
                onError { throwable ->
                    Logger.e(throwable)
                }
            }
    }

    private fun observeLoginStatus() {
        observeLoginStatusUseCase
            .execute {
                onNext { isLoggedIn ->
                    viewState.value = viewState.value.copy(
                        isLoggedIn = isLoggedIn == true,
                    )
                }
                onError { throwable ->
                    Logger.e(throwable)
                }
            }
        // Also read the current login state right away, without waiting for the flow to emit
        isUserLoggedUseCase
            .execute {
                // The stream and this one-off read both write isLoggedIn, so whichever callback
                // runs last sets the shown value.
                onSuccess { isLoggedIn ->
                    viewState.value = viewState.value.copy(
                        isLoggedIn = isLoggedIn,
                    )
                }
                onError { throwable ->
                    Logger.e(throwable)
                }
            }
    }

    private fun observeClientInfo() {
        observeClientInfoUseCase
            .execute {
                onNext { clientInfo ->
                    val currentState = viewState.value
                    viewState.value = currentState.copy(
                        creditInfo = when {
                            // When clientInfo or its clientCreditInfo is null, the previous
                            // creditInfo is kept, so an emission without credit data does not
                            // clear the header's credit display.
                            clientInfo?.clientCreditInfo != null -> clientInfo.clientCreditInfo
                            else -> currentState.creditInfo
                        },
                    )
                }
                onError { throwable ->
                    Logger.e(throwable)
                }
            }
    }

    override fun onNavigateBackClick() {
        sendEvent(HeaderEvent.NavigateBack)
    }

    override fun onLoginClick() {
        sendEvent(HeaderEvent.NavigateToLogin)
    }

    override fun onRegisterClick() {
        sendEvent(HeaderEvent.NavigateToRegistration)
    }

    override fun onAddDepositClick() {
        sendEvent(HeaderEvent.NavigateToAddDeposit)
    }

    override fun onPlayerMenuClick() {
        sendEvent(HeaderEvent.NavigateToPlayerMenu)
    }

    override fun onMyBetsClick() {
        sendEvent(HeaderEvent.NavigateToMyBets)
    }

    override fun setHeaderColor(color: String?) {
        // A null colour is stored as given, which clears any custom colour set before.
        viewState.value = viewState.value.copy(customColor = color)
    }

    override fun onDevSettingsClick() {
        // The login flag is read from viewState at click time, so it carries the last value that
        // either login source delivered.
        sendEvent(HeaderEvent.NavigateToDevSettings(isLogged = viewState.value.isLoggedIn))
    }
}
