/*
 * Wraps the AppsFlyer SDK behind AppsFlyerTool. Creating the object sets up and starts the SDK
 * with a key taken from string resources. Each log method then sends one named event, most with a
 * map holding the client id, the current time and fields for that event. All events share one
 * listener that only writes the result to Timber. Most log methods also pass the same event name
 * to OldTrackTool.sendEventFB, and sign-in does so only outside kiosk mode. Deep links come in
 * through the subscription made in initDeepLink and become a VIEW intent handed to InsiderKeeper.
 */
package cz.teldedex.sts.tool.tracking

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool
import com.selrevan.entity.BSCoupon

import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.tool.InsiderKeeper

import timber.log.Timber

/**
 * Client id and email are read from App.data each time a method runs, so every event carries
 * whatever values are stored at that moment.
 */
class AppsFlyerToolImpl(private val context: Context) : AppsFlyerTool {

    companion object {

        /**
         * These strings are sent as they stand as parameter keys inside the event maps, so
         * changing a value changes the key the receiving side gets.
         */
        const val USER_ID = "user_id"
        const val TIMESTAMP = "timestamp"
        const val USER_MAIL = "user_email"
        const val IS_FIRST_DEPOSIT = "is_first_time"
        const val DEPOSIT_AMOUNT = "deposit_ammount"
        const val TICKET_TYPE = "ticket_type"
        const val NUMBER_OF_EVENTS = "number_of_events"
        const val TOTAL_ODDS = "total_odds"
        const val SPORT_TYPES = "types_of_sports"
        const val STAKE = "stake"
        const val LIVE = "live"
        const val PREMATCH = "prematch"
        const val APP_PAGE_NAME = "app_page_name"
        const val DEEPLINK_URL = "deeplink_address"

        /**
         * Each name here goes both to appsFlyer.logEvent and to OldTrackTool.sendEventFB, so the
         * two channels get the same event name.
         */
        const val EVENT_FIRST_APP_OPEN = "af_first_app_open"
        const val EVENT_REGISTRATION_START = "af_registration_start" //start registration
        const val EVENT_REGISTRATION_COMPLETE = "af_complete_registration" //complete registration
        const val EVENT_FIRST_TIME_DEPOSIT = "af_first_time_deposit" //first succesful deposit
        const val EVENT_SUCCESSFUL_DEPOSIT = "af_successful_deposit" //any successful depost
        const val EVENT_SUCCESSFUL_BET = "af_successful_bet" //successfulbet
        const val EVENT_WITHDRAWAL = "af_withdrawal" //withdrawal
        const val EVENT_LOGIN = "af_log_in" //login
    }

    /**
     * This is set while the object is built, so constructing the class already calls init and
     * start.
     */
    private val appsFlyer = getAppsFlyerInstance()

    /**
     * A single lazily created listener serves every logEvent call. It only logs success or the
     * error code and message, and nothing is retried.
     */
    private val logEventListener: AppsFlyerRequestListener by lazy {
        object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("appsflyer event reported OK")
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.d("appsflyer event not reported with error code $errorCode and $errorMessage")
            }
        }
    }

    /**
     * The SDK's shared instance is set up with the developer key and no conversion listener, then
     * started. Debug logging is switched off only after start.
     */
    private fun getAppsFlyerInstance(): AppsFlyerLib {
        Timber.d("appsflyer starts")
        val af = AppsFlyerLib.getInstance()
        af.init(context.getString(R.string.appsflyer_dev_key), null, context)
        af.start(context)
        af.setDebugLog(false)
        return af
    }

    override fun setUserId() {
        // An empty client id is reported as no customer id
        appsFlyer.setCustomerUserId(App.data.clientInfo.idClient.ifEmpty { null })
    }

    /**
     * The callback branches on the result status: FOUND opens the link, NOT_FOUND only logs, and
     * any other status logs the error from the result.
     */
    override fun initDeepLink() {
        Timber.d("DeepLink INIT")
        appsFlyer.subscribeForDeepLink { deepLinkResult ->
            val theResult = deepLinkResult.status
            when (theResult) {
                DeepLinkResult.Status.FOUND -> {
                    Timber.d("Deep link found")
                    val deepLinkObj = deepLinkResult.deepLink
                    // An exception thrown while reading the value or opening the page is caught
                    // and only logged, so a bad link never reaches the caller.
                    try {
                        // This value may be null, and openDeepLink then does nothing.
                        val deepLinkFruitName = deepLinkObj.getDeepLinkValue()
                        Timber.d("The DeepLink will route to: " + deepLinkFruitName)
                        openDeepLink(deepLinkFruitName)
                    } catch (e: Exception) {
                        Timber.d("Custom param fruit_name was not found in DeepLink data")
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> Timber.d("Deep link not found")
                else -> {
                    val deepLinkError = deepLinkResult.error
                    Timber.d("There was an error getting Deep Link data: " + deepLinkError)
                }
            }
        }
    }

    /**
     * The page value is appended without encoding to the two constants. For page "x" the URI
     * string is PL_STS_BETAPP + PL_STS_OPEN_PAGE + "x". The extra marks the intent as coming from
     * this path.
     */
    private fun openDeepLink(pPage:String?) {
        if(pPage!=null) {
            val uriData = Uri.parse(Const.PL_STS_BETAPP+ Const.PL_STS_OPEN_PAGE+pPage)
            val open =
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uriData
                    putExtra(Const.APPS_FLYER_EXTRA_KEY, true)
                }
            InsiderKeeper.intentPrepare(open, true)
        }
    }

    override fun logCompleteSignIn() {
        // The email is given with SHA256 as the crypt type before the login event is logged.
        appsFlyer.setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, App.data.clientInfo.email)
        appsFlyer.logEvent(context, EVENT_LOGIN, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
        }, logEventListener)
        // In kiosk mode the login event goes only to AppsFlyer.
        if (!App.envrs.isKioskMode) {
            OldTrackTool.sendEventFB(EVENT_LOGIN)
        }
    }

    override fun logCompleteSignUp() {
        appsFlyer.logEvent(context, EVENT_REGISTRATION_COMPLETE, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_REGISTRATION_COMPLETE)
    }

    /**
     * This is a separate event from logSuccessfulDeposit, which itself carries a first-time flag,
     * so a first deposit can produce both events if both are called.
     */
    override fun logFirstTimeDeposit(depositAmount: Float) {
        appsFlyer.logEvent(context, EVENT_FIRST_TIME_DEPOSIT, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
            put(DEPOSIT_AMOUNT, depositAmount)
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_FIRST_TIME_DEPOSIT)
    }

    override fun logSuccessfulDeposit(depositAmount: Float, isFirstTimeDeposit: Boolean) {
        appsFlyer.logEvent(context, EVENT_SUCCESSFUL_DEPOSIT, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
            put(IS_FIRST_DEPOSIT, isFirstTimeDeposit)
            put(DEPOSIT_AMOUNT, depositAmount)
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_SUCCESSFUL_DEPOSIT)
    }

    override fun succesfullBet(
        isLive: Boolean,
        numberOfEvents: Int,
        totalOdds: Float,
        typesOfSport: List<String>,
        stake: Float,
        betMethod: Int,
        deeplinkURL: String?
    ) {
        appsFlyer.logEvent(context, EVENT_SUCCESSFUL_BET, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
            put(TICKET_TYPE, if (isLive) LIVE else PREMATCH)
            put(NUMBER_OF_EVENTS, numberOfEvents)
            put(TOTAL_ODDS, totalOdds)
            // The list goes into the map as a single value under one key.
            put(SPORT_TYPES, typesOfSport)
            put(STAKE, stake)
            // FAST and LIGHTNING both map to the FastBet page name. Any other id stores Unit as
            // the value, which the map accepts because its values are typed Any.
            put(APP_PAGE_NAME, when(betMethod){
                BSCoupon.BetMethod.STANDARD.id -> AppsFlyerTool.AppPageName.Normal.pageName
                BSCoupon.BetMethod.FAST.id -> AppsFlyerTool.AppPageName.FastBet.pageName
                BSCoupon.BetMethod.LIGHTNING.id -> AppsFlyerTool.AppPageName.FastBet.pageName
                else -> Unit
            })
            // The key is left out when no URL is given, since the map cannot hold null values.
            if(deeplinkURL!=null)put(DEEPLINK_URL, deeplinkURL)
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_SUCCESSFUL_BET)
    }

    override fun firstAppLaunch() {
        // A null map means this event has no parameters, not even a timestamp or user id.
        appsFlyer.logEvent(context, EVENT_FIRST_APP_OPEN, null, logEventListener)
        OldTrackTool.sendEventFB(EVENT_FIRST_APP_OPEN)
    }

    override fun logStartedSignUp() {
        // Only the timestamp is sent here, with no user id.
        appsFlyer.logEvent(context, EVENT_REGISTRATION_START, mutableMapOf<String, Any>().apply {
            put(TIMESTAMP, System.currentTimeMillis())
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_REGISTRATION_START)
    }

    override fun logSuccessfulWithdrawal() {
        appsFlyer.logEvent(context, EVENT_WITHDRAWAL, mutableMapOf<String, Any>().apply {
            put(USER_ID, App.data.clientInfo.idClient)
            put(TIMESTAMP, System.currentTimeMillis())
        }, logEventListener)
        OldTrackTool.sendEventFB(EVENT_WITHDRAWAL)
    }

    override fun getAppsFlyerId(): String {
        // The SDK may return null here, and orEmpty turns that into an empty string so callers
        // always get a non-null String.
        val id=appsFlyer.getAppsFlyerUID(context)
        Timber.d("AppsFlyerId: $id")
        return id.orEmpty()
    }
}
