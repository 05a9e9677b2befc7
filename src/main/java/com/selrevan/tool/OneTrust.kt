/*
 * Wraps the OneTrust headless SDK for one activity. The constructor starts the SDK with the
 * production or test domain ID, registers an event listener, and stores the active profile as a
 * Firebase user property. When the SDK reports success, the banner is shown only if remote config
 * enables it and its build number is newer than the one saved after the last showing. Consent for
 * five groups is read into PermissionStatus. The listener turns that status into analytics events
 * on accept, reject and confirm actions.
 */
package com.selrevan.tool

import androidx.appcompat.app.AppCompatActivity
import com.selrevan.core.domain.firebase.OneTrustAnalytics
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import cz.teldedex.sts.App
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The activity is used both to create the SDK and as the host for every banner UI call.
 */
class OneTrust(val context: AppCompatActivity) : OTCallback {
    private val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
    /**
     * Resolved lazily through Koin, so the lookup first happens when the listener logs an event.
     */
    private val oneTrustAnalytics: OneTrustAnalytics by KoinJavaComponent.inject(OneTrustAnalytics::class.java)

    init {
        val params: OTSdkParams = OTSdkParams.SdkParamsBuilder
                .newInstance()
                .setOTCountryCode("pl")
                .build()
        // Only App.envrs.isPROD() selects the production domain ID; every other environment gets
        // the test one.
        val domainId = if (App.envrs.isPROD()) DOMAIN_ID else DOMAIN_ID_TEST

        // Passing this as the callback means onSuccess or onFailure runs when startup finishes,
        // and only onSuccess leads on to the banner.
        otPublishersHeadlessSDK.startSDK(DOMAIN_URL, domainId, LANGUAGE_CODE, params, this)
        otPublishersHeadlessSDK.addEventListener(AnalyticsListener())
        App.getTracking().setFirebaseUserProperty("onetrust_id", otPublishersHeadlessSDK.getCurrentActiveProfile())
    }

    /**
     * Each field holds the SDK value for one consent group, read against the constants below:
     * GRANTED 1, REJECTED 0, NOT_INCLUDED -1.
     */
    data class PermissionStatus(val necessary: Int,
                                val performance: Int,
                                val functional: Int,
                                val targeting: Int,
                                val social: Int) {
        /**
         * True only when every group is GRANTED or NOT_INCLUDED. For example (1, 1, -1, 1, 1)
         * gives true, while (1, 0, 1, 1, 1) gives false because performance is 0.
         */
        fun areAllAllowed(): Boolean {
            return necessary.isAllowedOrNotIncluded &&
                    performance.isAllowedOrNotIncluded &&
                    functional.isAllowedOrNotIncluded &&
                    targeting.isAllowedOrNotIncluded &&
                    social.isAllowedOrNotIncluded
        }

        private val Int.isAllowedOrNotIncluded get() = this == GRANTED || this == NOT_INCLUDED

        companion object {
            private const val REJECTED: Int = 0
            private const val NOT_INCLUDED: Int = -1
            private const val GRANTED: Int = 1

            /**
             * Used as the fallback when the SDK cannot be queried, so a failure reads as no
             * consent at all.
             */
            fun allRejected() = PermissionStatus(
                REJECTED,
                REJECTED,
                REJECTED,
                REJECTED,
                REJECTED
            )
        }
    }


    /**
     * Queries the SDK once per group; if any call throws, the whole result becomes allRejected
     * rather than a partial status.
     */
    fun getPermissionStatus(): PermissionStatus {
        return try {
            PermissionStatus(
                    otPublishersHeadlessSDK.getConsentStatusForGroupId(CONSENT_GROUP_NECESSARY),
                    otPublishersHeadlessSDK.getConsentStatusForGroupId(CONSENT_GROUP_PERFORMANCE),
                    otPublishersHeadlessSDK.getConsentStatusForGroupId(CONSENT_GROUP_FUNCTIONAL),
                    otPublishersHeadlessSDK.getConsentStatusForGroupId(CONSENT_GROUP_TARGETING),
                    otPublishersHeadlessSDK.getConsentStatusForGroupId(CONSENT_GROUP_SOCIAL)
            )
        } catch (ex: Exception) {
            PermissionStatus.allRejected()
        }
    }

    private fun showBanner() {
        if (isShowBannerAllowed()) {
            // When isBannerShown returns a nonzero value, setupUI is called before showBannerUI.
            if (otPublishersHeadlessSDK.isBannerShown(context) != 0)
                otPublishersHeadlessSDK.setupUI(context, 0)

            otPublishersHeadlessSDK.showBannerUI(context)
            // Saving the remote build number after showing keeps isShowBannerAllowed false until
            // remote config raises that number.
            App.setting.saveInteger(LATEST_ONE_TRUST_BUILD_SHOW_KEY, App.data.appInfo.oneTrustLatestBuild)
        }
    }

    /**
     * Example: with nothing saved the default -1 is used, so a remote build of 5 with OneTrust
     * enabled allows the banner. After showBanner saves 5, the check 5 < 5 fails and the banner is
     * not shown again.
     */
    private fun isShowBannerAllowed(): Boolean {
        val latestOneTrustBuildShow = App.setting.loadInteger(LATEST_ONE_TRUST_BUILD_SHOW_KEY, -1)

        Timber.i("$TIMBER_TAG ONETRUST ENABLED: ${App.data.appInfo.oneTrustEnabled}")
        Timber.i("$TIMBER_TAG LATEST SHOW BUILD: $latestOneTrustBuildShow")
        Timber.i("$TIMBER_TAG LASTEST REMOTE CONFIG BUILD: ${App.data.appInfo.oneTrustLatestBuild}")

        return latestOneTrustBuildShow < App.data.appInfo.oneTrustLatestBuild && App.data.appInfo.oneTrustEnabled
    }

    /**
     * Reached after startSDK succeeds; this is the only path that calls showBanner.
     */
    override fun onSuccess(otSuccessResponse: OTResponse) {
        val responseData = otSuccessResponse.responseData
        showBanner()

        Timber.i("$TIMBER_TAG " + responseData)
    }

    override fun onFailure(otErrorResponse: OTResponse) {
        val responseCode = otErrorResponse.responseCode
        val message = otErrorResponse.responseMessage

        Timber.i("$TIMBER_TAG FAIL code: $responseCode message: $message")
    }

    /**
     * Each entry calls getPermissionStatus separately, so each value comes from its own SDK query,
     * and a query that throws yields 0 for that group.
     */
    fun toLogEventData(): Map<String, Int> {
        return mapOf(
                "necessary" to getPermissionStatus().necessary,
                "performance" to getPermissionStatus().performance,
                "functional" to getPermissionStatus().functional,
                "targeting" to getPermissionStatus().targeting,
                "social" to getPermissionStatus().social
        )
    }

    /**
     * Inner, so it can reach oneTrustAnalytics and the consent readers. Accept-all events log
     * without data, while reject-all events attach the per-group map.
     */
    private inner class AnalyticsListener : OTEventListener() {
        override fun onShowBanner(reason: OTUIDisplayReason) = oneTrustAnalytics.logBannerShown()
        override fun onBannerClickedAcceptAll() = oneTrustAnalytics.logAcceptAll()
        override fun onBannerClickedRejectAll() = oneTrustAnalytics.logRejectAll(toLogEventData())
        override fun onPreferenceCenterAcceptAll() = oneTrustAnalytics.logAcceptAll()
        override fun onPreferenceCenterRejectAll() = oneTrustAnalytics.logRejectAll(toLogEventData())
        /**
         * Confirming choices counts as a plain accept-all when every group is allowed or not
         * included; otherwise logAcceptAll receives the per-group map.
         */
        override fun onPreferenceCenterConfirmChoices() {
            if (getPermissionStatus().areAllAllowed()) {
                oneTrustAnalytics.logAcceptAll()
            } else {
                oneTrustAnalytics.logAcceptAll(toLogEventData())
            }
        }

        //Not used
        override fun onHideBanner() {}
        override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {}
        override fun onHidePreferenceCenter() {}
        override fun onShowVendorList() {}
        override fun onHideVendorList() {}
        override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {}
        override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, status: Int) {}
        override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, consentStatus: Int) {}
        override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, status: Int) {}
        override fun onVendorConfirmChoices() {}
        override fun allSDKViewsDismissed(uiType: String) {}
    }

    companion object {
        private const val TIMBER_TAG = "ONE_TRUST:"

        private const val DOMAIN_URL = "cdn.cookielaw.org"

        private const val DOMAIN_ID = "YOUR_ONETRUST_DOMAIN_ID"
        private const val DOMAIN_ID_TEST = "YOUR_ONETRUST_DOMAIN_ID-test"

        private const val LANGUAGE_CODE = "PL"

        /**
         * Preference key holding the remote build number at which the banner was last shown.
         */
        private const val LATEST_ONE_TRUST_BUILD_SHOW_KEY = "oneTrustLatestBuildShow"

        /**
         * Group IDs passed to getConsentStatusForGroupId, one per PermissionStatus field in the
         * same order.
         */
        private const val CONSENT_GROUP_NECESSARY = "C0001"
        private const val CONSENT_GROUP_PERFORMANCE = "C0002"
        private const val CONSENT_GROUP_FUNCTIONAL = "C0003"
        private const val CONSENT_GROUP_TARGETING = "C0004"
        private const val CONSENT_GROUP_SOCIAL = "C0005"
    }
}
