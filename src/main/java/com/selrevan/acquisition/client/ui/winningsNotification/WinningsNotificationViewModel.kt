/*
 * Backs the winnings notification screen by holding its view state, filling in the client's name
 * and whether a settings notification should appear, and turning user actions into events. The
 * constructor puts the formatted winnings into the state, and init starts both lookups. Each
 * action first records the settings notification as shown, if it was displayed, and then sends its
 * event.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.domain.usecase.GetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.domain.usecase.SetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.ui.architecture.SharedViewModel

class WinningsNotificationViewModel(
    winnings: Double,
    private val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val getSettingsNotificationShownUseCase: GetSettingsNotificationShownUseCase,
    private val setSettingsNotificationShownUseCase: SetSettingsNotificationShownUseCase,
) : SharedViewModel<WinningsNotificationViewState, WinningsNotificationEvent>(), WinningsNotificationScreen.Actions {
    /**
     * Starts from INITIAL with only the winnings filled in; the loaders later update name and the
     * settings flag through copy.
     */
    override val viewState: MutableValue<WinningsNotificationViewState> = MutableValue(
        WinningsNotificationViewState.INITIAL.copy(
            winnings = winnings.formatMoneyDefault()
        )
    )

    init {
        loadClientData()
        loadSettingsNotificationShown()
    }

    private fun loadClientData() {
        execute(getCurrentClientInfoUseCase) {
            // A null client info leaves the name as an empty string.
            onSuccess { info ->
                viewState.value = viewState.value.copy(name = info?.name.orEmpty())
            }

            onError { error ->
                Logger.e(error) { "Could not get current client info" }
            }
        }
    }

    private fun loadSettingsNotificationShown() {
        execute(getSettingsNotificationShownUseCase) {
            onSuccess { shown ->
                if (!shown) {
                    viewState.value = viewState.value.copy(showSettingsNotification = true)
                }
            }

            onError { error ->
                Logger.e(error) { "Could not get settings notification shown" }
            }
        }
    }

    private fun checkSettingsNotificationShown() {
        // Writes only when the notification was displayed; if the stored value has not been read
        // yet, the flag is still false and nothing is saved.
        if (viewState.value.showSettingsNotification) {
            execute(setSettingsNotificationShownUseCase) {
                onError { error ->
                    Logger.e(error) { "Could not set settings notification shown" }
                }
            }
        }
    }

    override fun onDismiss() {
        checkSettingsNotificationShown()

        sendEvent(Dismiss)
    }

    override fun onOpenSettings() {
        checkSettingsNotificationShown()

        sendEvent(OpenSettings)
    }

    override fun onOpenMyBets() {
        checkSettingsNotificationShown()

        sendEvent(OpenMyBets)
    }
}
