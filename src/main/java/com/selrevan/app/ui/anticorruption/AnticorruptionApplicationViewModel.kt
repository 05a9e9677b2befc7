/*
 * Coordinates app-wide client session state behind the component's Actions interface. On creation
 * it starts observing force-update signals, login status, settings and a periodic ticker, and it
 * loads settings once. Login and foreground transitions call fetchClientInfo, which is gated by a
 * silent-relogin retry cap. Logout and background transitions cancel the client credit info and
 * bonus serie observations that the use cases track through their deferred jobs. Most results go
 * to handler objects that receive this view model. The internal members, such as the retry
 * counter, the socket error flag and the start and clear methods, can be reached by other code in
 * the module.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.ClearClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchBonusSerieUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetClientCreditTypeUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SilentReloginUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import com.selrevan.app.domain.usecase.settings.UpdateSettingsArgs
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.ObserveSettingsUseCase
import com.selrevan.app.integration.domain.usecase.SetPrivateMessagesCountUseCase
import com.selrevan.app.integration.domain.usecase.UpdateSetPinEnabledUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * getCurrentClientInfoUseCase, logoutUseCase and silentReloginUseCase are never invoked by this
 * class's own methods. They are internal, so other code in the module can reach them through the
 * view model.
 */
class AnticorruptionApplicationViewModel(
    private val observeForceUpdateUseCase: ObserveForceUpdateUseCase,
    private val deleteAppInfoDiskCacheUseCase: DeleteAppInfoDiskCacheUseCase,
    private val updateUseFingerPrintUseCase: UpdateUseFingerPrintUseCase,
    private val fetchClientCreditInfoUseCase: FetchClientCreditInfoUseCase,
    private val fetchBonusSerieUseCase: FetchBonusSerieUseCase,
    private val updateSetPinEnabledUseCase: UpdateSetPinEnabledUseCase,
    private val observeLoginStatusUseCase: ObserveLoginStatusUseCase,
    private val fetchClientInfoUseCase: FetchClientInfoUseCase,
    internal val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val clearClientInfoUseCase: ClearClientInfoUseCase,
    private val setClientCreditTypeUseCase: SetClientCreditTypeUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateSettingsUseCase: UpdateSettingsUseCase,
    private val observeSettingsUseCase: ObserveSettingsUseCase,
    private val setPrivateMessagesCountUseCase: SetPrivateMessagesCountUseCase,
    private val observeLiveOfferUseCase: ObserveLiveOfferUseCase,
    private val tickerUseCase: ObserveTickerUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val silentReloginUseCase: SilentReloginUseCase,
    private val observePrematchOfferUseCase: ObservePrematchOfferUseCase,
) :
    SharedViewModel<AnticorruptionApplicationViewState, AnticoruptionApplicationEvent>(),
    AnticorruptionApplicationComponent.Actions {
    // startObservingClientCreditInfo resets this flag each time it starts, and the observation's
    // error callback sets it. It therefore describes only the most recent observation attempt.
    internal var errorObservingClientInfoSocket = false
    // Starts from a default AnticorruptionApplicationViewState, and no method in this class
    // replaces it.
    override val viewState: MutableValue<AnticorruptionApplicationViewState> = MutableValue(
        initialValue = AnticorruptionApplicationViewState()
    )

    // Each call starts a use case while the view model is being constructed, so it reacts to
    // login, settings, force-update and ticker signals before any Actions method is called.
    init {
        observeForceUpdate()
        observeLoginStatus()
        observeSettings()
        loadSettings()
        observeGlobalTicker()
    }

    // Starts as true, and only onAppForeground and onAppBackground change it. Callers see it
    // through the read-only isAppInForeground.
    private val _isAppInForeground = MutableStateFlow(true)
    val isAppInForeground: StateFlow<Boolean> = _isAppInForeground.asStateFlow()
    // fetchClientInfo stops making requests once the retry count reaches this value. Counts 0, 1
    // and 2 proceed, while 3 or more returns early.
    private val silentReloginMaxRetry: Int = 3
    // Nothing in this class increments or resets the counter. The mutable flow is internal so
    // other module code can change it, and fetchClientInfo reads it through the private read-only
    // view below.
    internal val _silentReloginRetryCount = MutableStateFlow(0)
    private val silentReloginRetryCount = _silentReloginRetryCount.asStateFlow()

    override fun onClientLogin() {
        fetchClientInfo()
    }

    override fun onBonusSerieGet() {
        // Cancels any job the use case still holds before a new observation starts, so repeated
        // calls do not leave an earlier bonus serie observation running.
        fetchBonusSerieUseCase.deferred?.cancel()
        startObservingBonusSerie()
    }

    override fun onClientLogout() {
        clearClientInfo()
    }

    override fun setPrivateMessagesCount(count: Int) {
        // Passes the count through unchanged, and any failure goes to the default error handler
        // with no event sent.
        setPrivateMessagesCountUseCase.execute(
            args = count,
            configBlock = {
                withErrorHandling(
                    AnticorruptionApplicationDefaultErrorHandler,
                )
            },
        )
    }

    private fun observeSettings() {
        // Every settings emission goes to SettingsChangedHandler, whereas loadSettings handles a
        // single result.
        observeSettingsUseCase.execute {
            onNext(SettingsChangedHandler(this@AnticorruptionApplicationViewModel))
        }
    }

    override fun loadSettings() {
        // Runs once from init and again whenever the Actions interface calls it. Only success is
        // handled here, by SettingsLoadedHandler.
        getSettingsUseCase.execute {
            onSuccess(SettingsLoadedHandler(this@AnticorruptionApplicationViewModel))
        }
    }

    override fun storeSettings(settings: Settings, settingsMigration: Boolean) {
        updateSettingsUseCase.execute(
            UpdateSettingsArgs(
                settings = settings,
                settingsMigration = settingsMigration,
            ),
        ) {
            // SettingsStoredEvent is sent only on success; failures send no event.
            onSuccess { sendEvent(event = SettingsStoredEvent) }
        }
    }

    private fun observeLoginStatus() {
        observeLoginStatusUseCase.execute {
            onNext { isLoggedIn ->
                if (isLoggedIn == true) {
                    fetchClientInfo()
                } else {
                    clearClientInfo()
                }
            }

            // A failing login status stream is only logged, and nothing here restarts it.
            onError { error ->
                Logger.e {
                    "FRONT" + " **ERROR: Observing login status failed due to $error"
                }
            }
        }
    }

    // Reached from login status changes, onClientLogin and onAppForeground, so every one of these
    // paths shares the same retry cap.
    internal fun fetchClientInfo() {
        // Log client info fetch attempt
        Logger.d { "[LOGIN]" + " fetchClientInfo" }

        // Check if maximum retry limit for silent relogin has been reached
        if (silentReloginRetryCount.value >= silentReloginMaxRetry) {
            Logger.d { "[LOGIN]" + " fetchClientInf | capped max retires" }
            // When capped, no request is made and neither result handler runs.
            return
        }
        // Fetch client info using the use case
        fetchClientInfoUseCase.execute {
            // Both outcomes are handed to handler objects that receive this view model.
            onSuccess(FetchClientInfoSuccessHandler(this@AnticorruptionApplicationViewModel))
            onError(FetchClientInfoErrorHandler(this@AnticorruptionApplicationViewModel))
        }
    }

    internal fun clearClientInfo() {
        Logger.e { "[LOGIN]" + " fetchClient clearing client info" }
        clearClientInfoUseCase.execute {
            withErrorHandling(
                AnticorruptionApplicationDefaultErrorHandler,
            )
        }
        // Runs right after the clear use case is started, so credit info and bonus serie
        // observations from the previous session are cancelled too.
        stopObservingClientCreditInfo()
    }

    internal fun startObservingClientCreditInfo() {
        // Cleared before the new observation starts, so an error from an earlier attempt does not
        // remain reported.
        errorObservingClientInfoSocket = false

        fetchClientCreditInfoUseCase.execute {
            onError { error ->
                Logger.e(error) { "FRONT" + " **ERROR: Observing client credit info failed due to $error ${error.message}" }
                // This is the only place in the class that sets the flag.
                errorObservingClientInfoSocket = true
            }
        }
    }

    private fun stopObservingClientCreditInfo() {
        // The safe calls make this a no-op for any use case that has no deferred job. Both
        // clearClientInfo and onAppBackground use it.
        fetchClientCreditInfoUseCase.deferred?.cancel()
        fetchBonusSerieUseCase.deferred?.cancel()
    }

    internal fun startObservingBonusSerie() {
        // Each message and button pair the use case reports is forwarded as a
        // BonusSerieChangedEvent. Because errors are swallowed, a failure simply produces no
        // event.
        fetchBonusSerieUseCase.execute(
            args = { message, button ->
                sendEvent(event = BonusSerieChangedEvent(message, button))
            },
            configBlock = {
                // Errors are ignored silently
                onError { }
            },
        )
    }

    private fun observeForceUpdate() {
        observeForceUpdateUseCase.execute {
            // Each force-update emission is handed to ForceUpdateHandler.
            onNext(ForceUpdateHandler(this@AnticorruptionApplicationViewModel))
            // Force-update errors are only logged.
            onError { error -> Logger.e { "forceUpdate:: error - $error" } }
        }
    }

    internal fun deleteCacheAndRestartApp() {
        launchWithHandler {
            // getOrNull discards any failure, so RestartAppEvent is sent whether or not the cache
            // deletion succeeded.
            runCatching { deleteAppInfoDiskCacheUseCase(Unit) }.getOrNull()
            sendEvent(RestartAppEvent)
        }
    }

    override fun updateUseFingerPrintSetting(newValue: Boolean) {
        // Like the other settings setters, only failures are handled, by the default error
        // handler.
        updateUseFingerPrintUseCase.execute(
            args = newValue,
            configBlock = {
                withErrorHandling(
                    AnticorruptionApplicationDefaultErrorHandler,
                )
            },
        )
    }

    override fun updateSetPinEnabledSetting(newValue: Boolean) {
        updateSetPinEnabledUseCase.execute(
            args = newValue,
            configBlock = {
                withErrorHandling(
                    AnticorruptionApplicationDefaultErrorHandler,
                )
            },
        )
    }

    override fun setClientCreditSource(position: AccountSwitcherPosition) {
        // The chosen account switcher position is passed straight to the use case.
        setClientCreditTypeUseCase.execute(
            args = position,
            configBlock = {
                withErrorHandling(
                    AnticorruptionApplicationDefaultErrorHandler,
                )
            },
        )
    }

    override fun onAppForeground() {
        // The flag is set before fetching client info. That fetch still obeys the retry cap, so
        // once the count reaches 3 returning to the foreground fetches nothing.
        _isAppInForeground.update { true }
        fetchClientInfo()
    }

    override fun onAppBackground() {
        // Stops the credit info and bonus serie observations but keeps the stored client info.
        // onAppForeground later fetches it again.
        _isAppInForeground.update { false }
        stopObservingClientCreditInfo()
    }

    override fun observeLiveOffer() {
        // Live and prematch offers are started together, and cancelLiveOfferObservation cancels
        // both.
        observeLiveOfferUseCase.execute(configBlock = { withErrorHandling(AnticorruptionApplicationDefaultErrorHandler) })
        observePrematchOfferUseCase.execute(configBlock = { withErrorHandling(AnticorruptionApplicationDefaultErrorHandler) })
    }

    override fun cancelLiveOfferObservation() {
        observeLiveOfferUseCase.deferred?.cancel()
        observePrematchOfferUseCase.deferred?.cancel()
    }

    internal fun observeGlobalTicker() {
        // The first tick comes after 15 s, then every 15 s, only in the foreground and while logged in.
        val args = TickerArgs(
            initialDelay = 15.seconds,
            period = 15.seconds,
            onlyOnForeground = true,
            onlyWhenLoggedIn = true,
        )
        // TickerConfigurer receives the same args that the use case gets, together with this view
        // model.
        tickerUseCase.execute(
            args = args,
            config = TickerConfigurer(args, this@AnticorruptionApplicationViewModel),
        )
    }

    // True when there is no client info, when it lacks credit info, or when isLocal is set. For
    // example, a non-null info with credit info present and isLocal false returns false.
    internal fun ClientInfo?.shouldReFetch(): Boolean {
        return this == null || this.clientCreditInfo == null || this.isLocal
    }
}
