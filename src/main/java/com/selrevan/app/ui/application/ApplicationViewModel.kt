/*
 * Runs app-wide session, update and offer logic for the app's lifetime. Construction starts
 * session setup, force-update watching, login-status observation, a client-info fetch, the message
 * count, two tickers and a GDPR check. A 3-second ticker asks for a client-info refetch when the
 * cached info is missing, lacks credit info or is local. A failed fetch or credit-info observation
 * logs out and tries a silent relogin one second later, with two counters limiting the retries.
 * errorObservingClientInfoSocket is shared by the fetch, the credit-info observation and that
 * ticker, and it stops refetch loops while an error is set.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import com.selrevan.acquisition.client.integration.domain.usecase.FetchLastWinningsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.app.domain.usecase.CheckOneTrustEnabledUseCase
import com.selrevan.app.domain.usecase.ClientUseCases
import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.app.domain.usecase.NotifyAppInBackgroundUseCase
import com.selrevan.app.domain.usecase.NotifyAppInForegroundUseCase
import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import com.selrevan.app.domain.usecase.ParseDeepLinkUseCaseImpl
import com.selrevan.core.domain.Error
import com.selrevan.core.domain.Success
import com.selrevan.core.domain.getOrDefault
import com.selrevan.core.domain.getOrNull
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.domain.usecase.LogFirebaseDeeplinkUseCase
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipWithLiveOddsUseCase

import java.util.concurrent.CancellationException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Two ObserveTickerUseCase instances are injected, one for each ticker, so the 240-second and
 * 3-second observations start on separate use cases.
 */
class ApplicationViewModel(
    internal val clientUseCases: ClientUseCases,
    private val observeForceUpdateUseCase: ObserveForceUpdateUseCase,
    private val deleteAppInfoDiskCacheUseCase: DeleteAppInfoDiskCacheUseCase,
    private val notifyAppInBackgroundUseCase: NotifyAppInBackgroundUseCase,
    private val notifyAppInForegroundUseCase: NotifyAppInForegroundUseCase,
    private val parseDeepLinkUseCase: ParseDeepLinkUseCaseImpl,
    private val observeLiveOfferUseCase: ObserveLiveOfferUseCase,
    private val updateBetslipWithLiveOddsUseCase: UpdateBetslipWithLiveOddsUseCase,
    private val observePrematchOfferUseCase: ObservePrematchOfferUseCase,
    private val tickerUseCase: ObserveTickerUseCase,
    private val tickerUseCaseForClientInfo: ObserveTickerUseCase,
    private val getPinUseCase: GetPinUseCase,
    private val fetchLastWinningsUseCase: FetchLastWinningsUseCase,
    private val logFirebaseDeeplinkUseCase: LogFirebaseDeeplinkUseCase,
    private val checkOneTrustEnabledUseCase: CheckOneTrustEnabledUseCase,
) :
    SharedViewModel<ApplicationViewState, ApplicationEvent>(), ApplicationComponent.Actions {

    /**
     * Set when a client-info fetch or credit-info observation fails. Cleared when a fetch succeeds
     * or credit-info observation restarts. While it is set, the 3-second ticker does not call
     * fetchClientInfo.
     */
    private var errorObservingClientInfoSocket = false

    override val viewState = MutableValue(ApplicationViewState())

    /**
     * Starts true and is written only by onAppForeground and onAppBackground.
     */
    private val _isAppInForeground = MutableStateFlow(true)
    val isAppInForeground = _isAppInForeground.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn = _isLoggedIn.asStateFlow()

    /**
     * Shared cap: fetchClientInfo stops after three counted failures, and credit-info relogins
     * stop once their own counter reaches it.
     */
    private val silentReloginMaxRetry = 3
    private val _silentReloginRetryCount = MutableStateFlow(0)
    private val silentReloginRetryCount = _silentReloginRetryCount.asStateFlow()

    /**
     * Logouts and relogins after a failed credit-info observation since the last manual login. A
     * successful fetch resets the counter above, so these are capped on their own.
     */
    private var creditInfoReloginCount = 0

    /**
     * fetchClientInfo runs here unconditionally, and initializeSession may call it again on
     * success, so two fetches can start at launch.
     */
    init {
        initializeSession()
        observeForceUpdate()
        observeLoginStatus()
        fetchClientInfo()
        fetchPrivateMessageCount()
        observeGlobalTicker()
        observeGlobalTickerForClientInfo()
        checkGdpr()
    }

    private fun initializeSession() {
        execute(clientUseCases.initializeSessionUseCase) {
            onSuccess { isClientLoggedIn ->
                if (isClientLoggedIn) {
                    fetchClientInfo()
                }
            }
            onError { error ->
                Logger.e { "Failed to initialize session: $error" }
            }
        }
    }

    /**
     * A manual login resets both relogin counters, so a session that reached the cap can fetch
     * again.
     */
    override fun onClientLogin() {
        _silentReloginRetryCount.update { 0 }
        creditInfoReloginCount = 0
        fetchClientInfo()
    }

    override fun parseDeepLink(deepLink: String) {
        execute(parseDeepLinkUseCase, deepLink) {
            onSuccess(ParseDeepLinkHandler(this@ApplicationViewModel))
            onError { error ->
                Logger.e { "parse error $error" }
            }
        }
    }

    override fun logFirebaseDeeplink(firebaseDeeplink: DeepLinks.FirebaseEvent) {
        execute(logFirebaseDeeplinkUseCase, firebaseDeeplink) { onError(LogFirebaseDeeplinkError) }
    }

    override fun checkLastWinnings() {
        execute(fetchLastWinningsUseCase) {
            onSuccess(WinningsCheckHandler(this@ApplicationViewModel))
            onError { Logger.e { "Error fetching last winnings: $it" } }
        }
    }

    /**
     * The empty block only starts the use case, and its result is not handled here.
     */
    private fun fetchPrivateMessageCount() {
        execute(
            clientUseCases.fetchPrivateMessageCountUseCase
        ) {}
    }

    private fun observeLoginStatus() {
        execute(clientUseCases.observeLoginStatusUseCase) {
            onNext { isClientLoggedIn ->
                if (isClientLoggedIn == true) {
                    fetchPrivateMessageCount()
                    _isLoggedIn.update { true }
                } else {
                    // This reads the old value before the update below. Client info is cleared
                    // only on a change from logged in to logged out, not on repeated false
                    // emissions or the initial false.
                    if (isLoggedIn.value) {
                        clearClientInfo()
                    }
                    _isLoggedIn.update { false }
                }
            }
            onError(Logger.Companion::e)
        }
    }


    private fun fetchClientInfo() {
        Logger.d { "[LOGIN] fetchClientInfo" }
        // Once three failures in a row have been counted, this returns before fetching. The
        // counter is reset by a successful fetch below or by a manual login, so after the cap no
        // automatic call fetches until the client logs in again.
        if (silentReloginRetryCount.value >= silentReloginMaxRetry) {
            Logger.d { "[LOGIN] fetchClientInf | capped max retires" }
            return
        }
        execute(clientUseCases.fetchClientInfoUseCase) {
            onSuccess {
                errorObservingClientInfoSocket = false
                // credit info is observed only for a present client (none is fetched while logged out)
                if (it != null) startObservingClientCreditInfo()
                _silentReloginRetryCount.update { 0 }
            }
            onError {
                // Log out, then retry the login after a short delay
                errorObservingClientInfoSocket = true
                forceLogout()
                // The delay runs in its own coroutine, so the counter below is raised at once,
                // before the relogin is tried.
                launchWithHandler {
                    delay(1_000)
                    forceLogin()
                }
                // Example: three failed fetches in a row raise the count 0→1→2→3, and the fourth
                // call returns at the cap check.
                _silentReloginRetryCount.update { retryCount -> retryCount + 1 }
            }
        }
    }

    /** Logs out without observing the outcome. */
    private fun forceLogout() {
        execute(clientUseCases.logoutUseCase) {}
    }

    /** A silent relogin refetches client info; an invalid user state or an error logs out. */
    private fun forceLogin() {
        execute(clientUseCases.silentReloginUseCase) {
            onSuccess { status ->
                when (status) {
                    // This refetch is the retry path after a failed fetch, and it is subject to
                    // the same cap.
                    SilentReloginStatus.UserLoggedSilently -> fetchClientInfo()
                    SilentReloginStatus.InvalidUserState -> forceLogout()
                    else -> Unit
                }
            }
            onError { Logger.e(it); forceLogout() }
        }
    }

    /**
     * Clears the stored client info and cancels the running credit-info observation.
     */
    private fun clearClientInfo() {
        execute(clientUseCases.clearClientInfoUseCase) {}
        stopObservingClientCreditInfo()
    }


    private fun startObservingClientCreditInfo() {
        // The flag is cleared before observation starts, so the ticker may ask for refetches again
        // until a new error sets it.
        errorObservingClientInfoSocket = false
        execute(clientUseCases.fetchClientCreditInfoUseCase) {
            onError {
                errorObservingClientInfoSocket = true
                // Post-increment: the check uses the old value, so relogins happen for counts 0, 1
                // and 2. Example: at count 3 the check 3 >= 3 is true, it returns, and the count
                // becomes 4; later errors only set the flag.
                if (creditInfoReloginCount++ >= silentReloginMaxRetry) return@onError
                forceLogout()
                launchWithHandler {
                    delay(1_000)
                    forceLogin()
                }
            }
        }
    }


    private fun stopObservingClientCreditInfo() {
        // Cancels through the use case's deferred, and the safe call does nothing when it is null.
        clientUseCases.fetchClientCreditInfoUseCase.deferred?.cancel()
    }

    private fun observeForceUpdate() {
        execute(observeForceUpdateUseCase) {
            // Every emission is checked; a true shouldForceUpdate wipes the disk cache and then
            // sends RestartAppEvent.
            onNext { if (it.shouldForceUpdate) deleteCacheAndRestartApp() }
            onError(Logger.Companion::e)
        }
    }

    private fun observeGlobalTicker() {
        val tickerArgs = TickerArgs(
            240.toDuration(DurationUnit.SECONDS), 0.toDuration(DurationUnit.SECONDS), true, true
        )
        execute(tickerUseCase, tickerArgs) {
            // Each emission is handed to GlobalTickerOnNext together with the same ticker
            // arguments.
            onNext(GlobalTickerOnNext(tickerArgs, this@ApplicationViewModel))
            onError { error ->
                Logger.e { "Logging: socket error $error" }
            }
        }
    }

    private fun observeGlobalTickerForClientInfo() {
        // Same arguments as the global ticker except for 3 seconds in the first position.
        val tickerArgs = TickerArgs(
            3.toDuration(DurationUnit.SECONDS), 0.toDuration(DurationUnit.SECONDS), true, true
        )
        execute(tickerUseCaseForClientInfo, tickerArgs) {
            // Each tick reads the current client info. A refetch is asked for when it is null, lacks
            // credit info or is local data, unless a client-info error is still set.
            onNext {
                execute(clientUseCases.getCurrentClientInfoUseCase) {
                    onSuccess { clientInfoUpdate ->
                        if (clientInfoUpdate.shouldRefetch()) {
                            if (!errorObservingClientInfoSocket) {
                                fetchClientInfo()
                            }
                        }
                    }
                }
            }
            // Ticker errors are dropped without logging.
            onError { }
        }
    }

    private fun ClientInfo?.shouldRefetch(): Boolean {
        // Example: info with credit info and isLocal false gives false. Null info, null credit
        // info or isLocal true each give true.
        return this == null || clientCreditInfo == null || isLocal
    }

    private fun deleteCacheAndRestartApp() {
        launchWithHandler {
            // A failed cache deletion becomes null and is ignored, so the restart event is sent
            // either way.
            execute(deleteAppInfoDiskCacheUseCase).getOrNull()
            sendEvent(RestartAppEvent)
        }
    }

    override fun onAppForeground() {
        launchWithHandler {
            _isAppInForeground.value = true
            val checkBiometricLogin =
                when (val result = execute(notifyAppInForegroundUseCase)) {
                    is Success -> result.value
                    is Error -> {
                        // Cancellation is rethrown so the coroutine stops instead of logging it.
                        // Any other error is logged and defaults to requiring the biometric check.
                        if (result.error is CancellationException) throw result.error
                        Logger.e(result.error)
                        true
                    }
                }
            // The biometric check applies only to a logged-in client, and the login state is read
            // once the notify call has returned.
            val shouldCheckBiometricLogin = checkBiometricLogin && isLoggedIn.value
            if (isLoggedIn.value) {
                // A logged-in client without a PIN is sent to PIN setup and offer observation
                // starts. Authentication and the winnings check are skipped.
                if (!isPinDefined()) {
                    sendEvent(DisplaySetPinScreenEvent)
                    observeOffer()
                    return@launchWithHandler
                }
            }
            if (shouldCheckBiometricLogin) {
                sendEvent(DisplayAuthenticationScreenEvent)
            } else {
                checkLastWinnings()
            }
            observeOffer()
        }
    }

    /**
     * A PIN that is null, blank or failed to load all count as undefined.
     */
    private suspend fun isPinDefined() = execute(getPinUseCase).getOrDefault("").isNullOrBlank().not()

    override fun onAppBackground() {
        launchWithHandler {
            _isAppInForeground.value = false
            when (val result = execute(notifyAppInBackgroundUseCase)) {
                is Success -> result.value
                is Error -> {
                    // Cancellation is rethrown as in onAppForeground. Other errors are only
                    // logged, and the cancellations below still run.
                    if (result.error is CancellationException) throw result.error
                    Logger.e(result.error)
                }
            }
            // Credit-info observation stays stopped after returning to the foreground until a
            // successful fetchClientInfo restarts it, while offers restart in onAppForeground.
            stopObservingClientCreditInfo()
            cancelOfferObservation()
        }
    }

    /**
     * Starts three observations without handling results; each is cancelled through its deferred
     * in cancelOfferObservation.
     */
    private fun observeOffer() {
        execute(observeLiveOfferUseCase) {}
        execute(observePrematchOfferUseCase) {}
        execute(updateBetslipWithLiveOddsUseCase) {}
    }

    private fun cancelOfferObservation() {
        observeLiveOfferUseCase.deferred?.cancel()
        observePrematchOfferUseCase.deferred?.cancel()
        updateBetslipWithLiveOddsUseCase.deferred?.cancel()
    }

    /**
     * Only success is handled, passing this view model to GdprCheckHandler, and no error handler
     * is set here.
     */
    private fun checkGdpr() {
        execute(checkOneTrustEnabledUseCase) {
            onSuccess(GdprCheckHandler(this@ApplicationViewModel))
        }
    }

}
