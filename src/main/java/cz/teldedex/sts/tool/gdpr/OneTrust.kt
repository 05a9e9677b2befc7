/*
 * Wraps the OneTrust headless SDK for cookie consent in MainActivity. The constructor starts the
 * SDK, and its success callback decides whether to show the banner. The last build shown is saved
 * so that each newer remote-config build shows the banner once. An inner listener turns SDK UI
 * events into analytics events and attaches per-group statuses on rejection. permissionStatus
 * reads the five consent groups from the SDK on every access, and isCookieConsentGranted is
 * derived from it.
 */
package cz.teldedex.sts.tool.gdpr

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

import cz.teldedex.sts.App
import cz.teldedex.sts.activity.MainActivity

import timber.log.Timber

class OneTrust(val context: MainActivity) : OTCallback {

    /**
     * Assigned in init before anything else runs; every method and property reads consent and UI
     * through this instance.
     */
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    init {

        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)

        val sdkParams: OTSdkParams = OTSdkParams
            .SdkParamsBuilder.newInstance()
            .setOTCountryCode("pl")
            .build()

        // The production environment uses DOMAIN_ID; every other environment uses the test id.
        val domainId = if (App.envrs.isPROD()) {
            DOMAIN_ID
        } else {
            DOMAIN_ID_TEST
        }

        // Start is asynchronous, and this object receives onSuccess or onFailure. Only onSuccess
        // can lead to the banner.
        otPublishersHeadlessSDK.startSDK(DOMAIN_URL, domainId, LANGUAGE_CODE, sdkParams, this)

        otPublishersHeadlessSDK.addEventListener(AnalyticsListener())

        // currentActiveProfile is read right after startSDK is called, before its result has
        // arrived.
        App.getTracking()
            .setFirebaseUserProperty("onetrust_id", otPublishersHeadlessSDK.currentActiveProfile)
    }

    /**
     * Called only from onSuccess, once the SDK reports that it has started.
     */
    private fun showBanner() {

        if (!isShowBannerAllowed()) {
            return
        }

        with(otPublishersHeadlessSDK) {
            // UI is set up again only when isBannerShown returns non-zero; showBannerUI is called
            // either way.
            if (isBannerShown(context) != 0) {
                setupUI(context, 0)
            }
            showBannerUI(context)
        }

        // Saving the build shown makes isShowBannerAllowed false until remote config raises
        // oneTrustLatestBuild; for example, a saved 5 with config 5 blocks the banner, and config
        // 6 allows it.
        App.setting.saveInteger("oneTrustLatestBuildShow", App.data.appInfo.oneTrustLatestBuild)
    }

    fun showPreferenceCenter() {
        // Each display of the preference center calls setupUI first, with a different second
        // argument from the banner path.
        otPublishersHeadlessSDK.setupUI(context, 1)
        otPublishersHeadlessSDK.showPreferenceCenterUI(context)
    }

    fun showConsentPurposes() {

        val builder = OTConfiguration.OTConfigurationBuilder.newInstance()
        // The builder takes the dark-mode flag as the string "true".
        builder.shouldEnableDarkMode("true")
        val otConfig = builder.build()

        otPublishersHeadlessSDK.showConsentUI(
            context,
            0,
            otConfig
        ) { Timber.i("ONE_TRUST: ONE TRUST Preferences show success") }
    }

    private fun isShowBannerAllowed(): Boolean {
        // -1 stands for never shown, so with OneTrust enabled any config build of 0 or more allows
        // the first display.
        val lastBuildShow = App.setting.loadInteger("oneTrustLatestBuildShow", -1)
        val latestConfigBuild = App.data.appInfo.oneTrustLatestBuild
        val oneTrustEnabled = App.data.appInfo.oneTrustEnabled
        Timber.i("$TIMBER_TAG ONETRUST ENABLED: $oneTrustEnabled")
        Timber.i("$TIMBER_TAG LATEST SHOW BUILD: $lastBuildShow")
        Timber.i("$TIMBER_TAG LASTEST REMOTE CONFIG BUILD: $latestConfigBuild")

        return lastBuildShow < latestConfigBuild && oneTrustEnabled
    }

    /**
     * The response data is only logged. Whether the banner appears depends on saved settings and
     * remote config, not on the response.
     */
    override fun onSuccess(otSuccessResponse: OTResponse) {
        val response = otSuccessResponse.responseData
        showBanner()
        Timber.i("$TIMBER_TAG $response")
    }

    /**
     * Failure is only logged; no banner is shown and nothing retries here.
     */
    override fun onFailure(otErrorResponse: OTResponse) {
        val responseCode = otErrorResponse.responseCode.toString()
        val responseMessage = otErrorResponse.responseMessage
        Timber.i("$TIMBER_TAG FAIL code: $responseCode message: $responseMessage")
    }

    /**
     * Only banner views, accept-all, reject-all and confirmed choices are tracked; the other
     * callbacks are left empty.
     */
    private inner class AnalyticsListener : OTEventListener() {
        override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason) {
            App.getTracking().logEvent("optanol_banner_view")
        }

        override fun onHideBanner() {
        }

        override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason) {
        }

        override fun onHidePreferenceCenter() {
        }

        override fun onShowVendorList() {
        }

        override fun onHideVendorList() {
        }

        override fun allSDKViewsDismissed(s: String) {
        }

        override fun onPreferenceCenterAcceptAll() {
            App.getTracking().logEvent("optanol_accept_all")
        }

        /**
         * permissionStatus queries the SDK at the moment of this callback to build the attached
         * map.
         */
        override fun onPreferenceCenterRejectAll() {
            App.getTracking().logEvent(
                "optanol_rejected",
                permissionStatus.toLogEventData()
            )
        }

        /**
         * Both branches log the same event name; the per-group map is attached only when some
         * group is neither granted nor not included.
         */
        override fun onPreferenceCenterConfirmChoices() {
            with(permissionStatus) {
                if (areAllAllowed()) {
                    App.getTracking().logEvent("optanol_accept_all")
                } else {
                    App.getTracking()
                        .logEvent("optanol_accept_all", this.toLogEventData())
                }
            }
        }

        override fun onPreferenceCenterPurposeConsentChanged(s: String, i: Int) {
        }

        override fun onPreferenceCenterPurposeLegitimateInterestChanged(s: String, i: Int) {
        }

        override fun onVendorConfirmChoices() {
        }

        override fun onVendorListVendorConsentChanged(vendorId: String, consent: Int) {
        }

        override fun onVendorListVendorLegitimateInterestChanged(s: String, i: Int) {
        }

        override fun onBannerClickedAcceptAll() {
            App.getTracking().logEvent("optanol_accept_all")
        }

        override fun onBannerClickedRejectAll() {
            App.getTracking()
                .logEvent("optanol_rejected", permissionStatus.toLogEventData())
        }
    }

    /**
     * Each field holds the SDK's status for one consent group: GRANTED 1, REJECTED 0 or
     * NOT_INCLUDED -1.
     */
    data class PermissionStatus(
        val necessary: Int,
        val performance: Int,
        val functional: Int,
        val targeting: Int,
        val social: Int
    ) {
        /**
         * Groups missing from the configuration do not block consent, so 1,1,-1,1,1 gives true
         * while any 0 gives false.
         */
        fun areAllAllowed(): Boolean {
            return isAllowedOrNotIncluded(necessary) &&
                    isAllowedOrNotIncluded(performance) &&
                    isAllowedOrNotIncluded(functional) &&
                    isAllowedOrNotIncluded(targeting) &&
                    isAllowedOrNotIncluded(social)
        }

        private fun isAllowedOrNotIncluded(status: Int): Boolean {
            return status == GRANTED || status == NOT_INCLUDED
        }

        companion object {
            private const val GRANTED = 1
            private const val REJECTED = 0
            private const val NOT_INCLUDED = -1
            /**
             * Returned when reading from the SDK throws, so callers then see consent as refused
             * for every group.
             */
            fun allRejected(): PermissionStatus {
                return PermissionStatus(
                    necessary = REJECTED,
                    performance = REJECTED,
                    functional = REJECTED,
                    targeting = REJECTED,
                    social = REJECTED
                )
            }
        }
    }

    /**
     * Recomputed on every read through permissionStatus, with nothing cached between calls.
     */
    val isCookieConsentGranted: Boolean
        get() = permissionStatus.areAllAllowed()
    val permissionStatus: PermissionStatus
        get() {
            // An exception from any of the five SDK reads returns all-rejected instead of
            // propagating.
            return try {
                PermissionStatus(
                    necessary = otPublishersHeadlessSDK.getConsentStatusForGroupId(
                        CONSENT_GROUP_NECESSARY
                    ),
                    performance = otPublishersHeadlessSDK.getConsentStatusForGroupId(
                        CONSENT_GROUP_PERFORMANCE
                    ),
                    functional = otPublishersHeadlessSDK.getConsentStatusForGroupId(
                        CONSENT_GROUP_FUNCTIONAL
                    ),
                    targeting = otPublishersHeadlessSDK.getConsentStatusForGroupId(
                        CONSENT_GROUP_TARGETING
                    ),
                    social = otPublishersHeadlessSDK.getConsentStatusForGroupId(
                        CONSENT_GROUP_SOCIAL
                    ),
                )
            } catch (e: Exception) {
                PermissionStatus.allRejected()
            }
        }

    /**
     * Builds the analytics parameter map keyed by group name, with the values read from
     * permissionStatus.
     */
    fun PermissionStatus.toLogEventData(): Map<String, Int> {
        return mapOf(
            "necessary" to permissionStatus.necessary,
            "performance" to permissionStatus.performance,
            "functional" to permissionStatus.functional,
            "targeting" to permissionStatus.targeting,
            "social" to permissionStatus.social
        )
    }

    companion object {

        const val TIMBER_TAG = "ONE_TRUST:"

        /**
         * These are the OneTrust category ids of the five groups that permissionStatus reads.
         */
        private const val CONSENT_GROUP_NECESSARY = "C0001"
        private const val CONSENT_GROUP_PERFORMANCE = "C0002"
        private const val CONSENT_GROUP_FUNCTIONAL = "C0003"
        private const val CONSENT_GROUP_TARGETING = "C0004"
        private const val CONSENT_GROUP_SOCIAL = "C0005"
        const val DOMAIN_ID_TEST = "YOUR_ONETRUST_DOMAIN_ID-test"
        const val DOMAIN_ID = "YOUR_ONETRUST_DOMAIN_ID"
        const val DOMAIN_URL = "cdn.cookielaw.org"
        const val LANGUAGE_CODE = "PL"
    }
}
