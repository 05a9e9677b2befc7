/*
 * Runs fire-and-forget network calls on a shared Default-dispatcher scope and passes their results
 * to logs, stored properties or callbacks. The AppsFlyer and token calls launch on this object
 * itself, while the geo-registration check runs in the caller's lifecycle scope and reports
 * through a CoroutineCallback. A successful token registration stores the client and hardware ids,
 * saves them and only then fires the registration event.
 */
package cz.teldedex.sts.tool

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrevan.api.isError
import com.selrevan.api.isSuccess
import com.selrevan.util.CoroutineCallback
import cz.teldedex.lib.base.Properties
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope for silent background jobs that are not important to UI state.
 */
object CoroutineHelper : CoroutineScope {
    /**
     * The getter builds a new Job on every access, so each launch gets its own parent: one failing
     * job does not cancel the others, and no single handle cancels them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    /**
     * API: AppsFlyer clients call, logs whether the call succeeded.
     * @param appsFlyerId AppsFlyer id, nothing is sent when null
     */
    @JvmStatic
    fun appsFlyerClients(appsFlyerId: String?) {
        // A null id launches nothing.
        appsFlyerId?.also {
            launch {
                val res = App.bsLib.raw.appsflyerClients(appsFlyerId)
                when {
                    res.isSuccess() -> {
                        Timber.i("AppsFlyer clients call ok")
                    }
                    res.isError() -> {
                        Timber.i("AppsFlyer clients call fail")
                    }
                }
            }
        }

    }

    @JvmStatic
    fun registerNotifyToken(token: String) {
        launch {
            val res = App.bsLib.client.registerNotifyToken(token)
            when {
                res.isSuccess() -> {
                    Timber.i("FIREBASE FCM TOKEN SUCCESS SEND TO SEVER - new notify")
                    Timber.i("FIREBASE FCM TOKEN is %s", token)
                    // The client id is stored only while a client is logged on locally; otherwise
                    // it is cleared to an empty string.
                    Properties.self.deviceClientId = when {
                        App.server.isClientLoggedOnLocal -> App.data.clientInfo.idClient
                        else -> ""
                    }
                    Properties.self.deviceHardwareId = token
                    Properties.self.save()
                    App.eventCall(Const.Event.NOTIFICATION_TOKEN_REGISTRATION)
                }
                res.isError() -> {
                    Timber.i("FIREBASE FCM TOKEN FAIL")
                }
            }
        }
    }

    /**
     * Checking initial geo registration
     */
    @JvmStatic
    fun checkGeoRegistrationAllowed(
        lifecycleOwner: LifecycleOwner,
        coroutineCallback: CoroutineCallback<Boolean>,
    ) {
        // The block starts once the owner reaches STARTED; any exception from the repository call
        // goes to onError, and the returned flag goes to onSuccess.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            kotlin.runCatching {
                App.bsLib.registrationRepo.isGeoRegistrationAllowed()
            }.onFailure {
                coroutineCallback.onError(it)
            }.onSuccess { res ->
                coroutineCallback.onSuccess(res)
            }
        }
    }
}
