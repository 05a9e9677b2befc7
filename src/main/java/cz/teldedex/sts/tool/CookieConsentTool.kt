package cz.teldedex.sts.tool

import cz.teldedex.sts.App

object CookieConsentTool {
    private const val ONETUST_ALLOWED_PARAM_NAME = "onetrust"
    private const val ONETUST_ALLOWED_PARAM_VALUE = "allow"
    private const val ONETUST_ALLOWED_AFFIX = "$ONETUST_ALLOWED_PARAM_NAME=$ONETUST_ALLOWED_PARAM_VALUE"

    /**
     * Appends the Onetrust allowed param to the URL when cookie consent is granted
     * @param originalUrl url to extend, returned unchanged when null or empty
     */
    @JvmStatic
    fun noteCookieConsent(originalUrl: String?): String? {
        var url = originalUrl
        // Skips URLs that already carry the affix, so repeated calls don't append it twice, and
        // appends nothing without granted consent.
        if (!url.isNullOrEmpty() && !url.contains(ONETUST_ALLOWED_AFFIX) && App.isCookieConsentGranted()) {
            // "a?b=1" becomes "a?b=1&onetrust=allow"; "a" becomes "a?onetrust=allow".
            url = if (url.contains("?")) "$url&$ONETUST_ALLOWED_AFFIX" else "$url?$ONETUST_ALLOWED_AFFIX"
        }
        return url
    }

    @JvmStatic
    fun getParamAsMap(): HashMap<String, String>? {
        return if (App.isCookieConsentGranted()) {
            hashMapOf(ONETUST_ALLOWED_PARAM_NAME to ONETUST_ALLOWED_PARAM_VALUE)
        } else {
            null
        }
    }

}
