/*
 * Holds the dev settings state and handles its actions. On creation it loads the server list into
 * the state. Selecting a server applies that environment first, then stores the selection and logs
 * out. The other actions only emit navigation events.
 */
package com.selrevan.app.ui.devSettings

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.app.domain.usecase.LoadServerItemsUseCase
import com.selrevan.app.domain.usecase.UpdateServerEnvironmentUseCase
import com.selrevan.core.ui.architecture.SharedViewModel

class DevSettingsViewModel(
    private val loadServerItemsUseCase: LoadServerItemsUseCase,
    private val updateServerEnvironmentUseCase: UpdateServerEnvironmentUseCase,
    private val logoutUseCase: LogoutUseCase
) : SharedViewModel<DevSettingsViewState, DevSettingsEvent>(),
    DevSettingsScreen.Actions {

    override val viewState = MutableValue(DevSettingsViewState.INITIAL)

    init {
        loadServerItems()
    }

    override fun selectServer(serverId: String) {
        // Ids missing from the loaded list are ignored. So nothing runs for an unknown id, or
        // before loading has filled serverItems.
        val serverItem = viewState.value.serverItems.find { it.id == serverId } ?: return
        execute(updateServerEnvironmentUseCase, serverItem) {
            onSuccess {
                // The selection is stored and logout started only after the environment update
                // succeeds. On error the state stays unchanged.
                viewState.value = viewState.value.copy(selectedServerId = serverId)
                execute(logoutUseCase) {}
            }
            onError {
            }
        }
    }

    override fun onClose() {
        sendEvent(DevSettingsEvent.Close)
    }

    override fun onPreviewComponents() {
        sendEvent(DevSettingsEvent.PreviewComponents)
    }

    override fun onDeeplinkDebugWebView() {
        sendEvent(DevSettingsEvent.DeeplinkDebugWebView)
    }

    private fun loadServerItems() {
        execute(loadServerItemsUseCase) {
            onSuccess { serverItems ->
                viewState.value = viewState.value.copy(
                    serverItems.items,
                    serverItems.selected,
                    serverItems.dashboardVariant
                )
            }
        }
    }
}
