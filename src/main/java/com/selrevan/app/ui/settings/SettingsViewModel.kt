/*
 * Backs the settings screen by keeping one SettingsViewState in a MutableValue and replacing it
 * with copies as use-case results arrive. User toggles go to update use cases, and menu taps
 * become SettingsEvent navigation events. At construction it starts four loaders. The login state
 * and client status decide which setting inputs are visible, and the client status decides the
 * secondary menu. The biometric check is read at once, and a settings stream rebuilds the inputs
 * on each emission. Every update copies the current viewState.value rather than a captured one, so
 * fields written by other loaders survive.
 */
package com.selrevan.app.ui.settings

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.domain.entity.AppItemTypes
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.app.integration.domain.usecase.GetSecondaryMenuItemsUseCase
import com.selrevan.app.integration.domain.usecase.ObserveSettingsUseCase
import com.selrevan.app.integration.domain.usecase.UpdateLiveStartTypeUseCase
import com.selrevan.app.integration.domain.usecase.UpdateSetPinEnabledUseCase
import com.selrevan.app.integration.domain.usecase.UpdateShowInfoNumberUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseWinningNotificationUseCase
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.ui.architecture.SharedViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val getSecondaryMenuItemsUseCase: GetSecondaryMenuItemsUseCase,
    private val observeSettingsUseCase: ObserveSettingsUseCase,
    private val updateSetPinEnabledUseCase: UpdateSetPinEnabledUseCase,
    private val updateUseFingerPrintUseCase: UpdateUseFingerPrintUseCase,
    private val updateShowInfoNumberUseCase: UpdateShowInfoNumberUseCase,
    private val updateUseWinningNotificationUseCase: UpdateUseWinningNotificationUseCase,
    private val updateLiveStartTypeUseCase: UpdateLiveStartTypeUseCase,
    private val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val biometricAuthenticator: BiometricAuthenticator,
    private val configurationProvider: ConfigurationProvider,
    private val platformInfo: PlatformInfo,
) : SharedViewModel<SettingsViewState, SettingsEvent>(), SettingsScreen.Actions {
    /**
     * Starts from INITIAL and changes only through copy, so each loader touches just its own
     * fields.
     */
    override val viewState = MutableValue(SettingsViewState.INITIAL)

    /**
     * loadIsUserLogged and observeSettings each launch their own coroutine, so their updates can
     * land in either order relative to each other.
     */
    init {
        loadIsUserLogged()
        loadSecondaryMenuItems()
        loadIsDeviceSecure()
        observeSettings()
    }

    private fun loadIsUserLogged() {
        viewModelScope.launch {
            val configuration = configurationProvider.getCurrent()
            // A missing remote config or a missing flag both count as false.
            val isNewLogin = configuration.remoteConfigData?.allowedNewLoginDesign == true
            val isApp30 = platformInfo.isApp30
            execute(isUserLoggedUseCase) {
                onSuccess { loggedIn ->
                    viewState.value = viewState.value.copy(showMenuItems = loggedIn)
                    // The client status is fetched only after the login check succeeds, so
                    // visibilityChange always sees a real loggedIn value together with both flags.
                    execute(getCurrentClientInfoUseCase) {
                        onSuccess { info ->
                            val isIncomplete = info?.let { it.status == ClientInfo.Status.INCOMPLETE } ?: true
                            viewState.value = viewState.value.copy(
                                settingInputs = viewState.value.settingInputs
                                    .visibilityChange(loggedIn, isNewLogin, isApp30, isIncomplete),
                            )
                        }
                        // A client-info failure leaves showMenuItems updated but the input
                        // visibility unchanged.
                        onError { Logger.e(it) }
                    }
                }
                onError { Logger.e(it) }
            }
        }
    }

    /**
     * This runs synchronously, so isDeviceSecure is already set when init returns.
     */
    private fun loadIsDeviceSecure() {
        viewState.value = viewState.value.copy(
            isDeviceSecure = biometricAuthenticator.isDeviceSecure(),
        )
    }

    private fun loadSecondaryMenuItems() {
        execute(getCurrentClientInfoUseCase) {
            onSuccess { info ->
                // Without client info the client is treated as incomplete
                val isIncomplete = info?.let { it.status == ClientInfo.Status.INCOMPLETE } ?: true
                // The use case receives the inverse of the incomplete flag, so a complete client
                // passes true and a missing or incomplete client passes false.
                execute(getSecondaryMenuItemsUseCase, !isIncomplete) {
                    onSuccess { items ->
                        viewState.value = viewState.value.copy(
                            menuItems = items,
                            incompleteAccount = isIncomplete,
                        )
                    }
                    onError { Logger.e(it) }
                }
            }
            onError { Logger.e(it) }
        }
    }

    private fun observeSettings() {
        viewModelScope.launch {
            val configuration = configurationProvider.getCurrent()
            val isNewLogin = configuration.remoteConfigData?.allowedNewLoginDesign == true
            val isApp30 = platformInfo.isApp30
            execute(observeSettingsUseCase) {
                // Each emission triggers a fresh client-info lookup before the inputs are rebuilt.
                onNext { settings ->
                    execute(getCurrentClientInfoUseCase) {
                        // Here a null info gives isIncomplete false, unlike the two other loaders
                        // where null means incomplete.
                        onSuccess { info ->
                            val isIncomplete = info?.status == ClientInfo.Status.INCOMPLETE
                            if (settings != null) {
                                // The inputs are built from showMenuItems as it stands at this
                                // moment, which may still be the initial value if the login check
                                // has not finished.
                                viewState.value = viewState.value.copy(
                                    settingInputs = settings
                                        .toSettingInputs(
                                            viewState.value.showMenuItems,
                                            isNewLogin,
                                            isApp30,
                                            isIncomplete,
                                        ),
                                )
                            } else {
                                // Null settings leave the current inputs untouched.
                                Logger.e("There are no settings in the store")
                            }
                        }
                        onError { Logger.e(it) }
                    }
                }
                onError { Logger.e(it) }
            }
        }
    }

    override fun onClose() {
        sendEvent(SettingsEvent.Close)
    }

    override fun onEnablePin(checked: Boolean) {
        // Turning the PIN on stores nothing here; it only requests the PIN flow through
        // SetPinRequest. Turning it off writes false directly.
        if (checked) {
            sendEvent(SettingsEvent.SetPinRequest)
        } else {
            execute(updateSetPinEnabledUseCase, checked) {}
        }
    }

    override fun onUseFingerPrint(checked: Boolean) {
        if (checked) {
            // On a device that is not secure, the flag is not stored and the system biometric
            // settings are opened instead, so the toggle stays at its stored value.
            if (biometricAuthenticator.isDeviceSecure()) {
                execute(updateUseFingerPrintUseCase, true) {}
            } else {
                biometricAuthenticator.openBiometricSettings()
            }
        } else {
            // Turning the fingerprint off needs no device check.
            execute(updateUseFingerPrintUseCase, false) {}
        }
    }

    override fun onShowInfoNumber(checked: Boolean) {
        execute(updateShowInfoNumberUseCase, checked) {}
    }

    override fun onUseWinningsNotification(checked: Boolean) {
        execute(updateUseWinningNotificationUseCase, checked) {}
    }

    override fun onLiveStartType(type: LiveStartType) {
        execute(updateLiveStartTypeUseCase, type) {}
    }

    override fun onMenu(item: SecondaryMenuItem) {
        when (item.appItemType) {
            AppItemTypes.PersonalData -> {
                sendEvent(SettingsEvent.PersonalData)
            }

            AppItemTypes.ChangePassword -> {
                sendEvent(SettingsEvent.ChangePassword)
            }

            AppItemTypes.GameLimits -> {
                sendEvent(SettingsEvent.GameLimits)
            }

            is AppItemTypes.WebView -> {
                // The first argument is passed as null, and the URL comes from the WebView item
                // type.
                sendEvent(SettingsEvent.WebView(null, item.appItemType.url))
            }
        }
    }

    /**
     * Reload reruns only the login and visibility check. The menu items and the settings stream
     * are not restarted.
     */
    override fun onReload() {
        loadIsUserLogged()
    }
}
