/*
 * Opens the account verification web view and logs the opening for tracking. The new verification
 * link, which carries the JWT token, app build and app id, is used only when appInfo allows V2 and
 * the source qualifies; otherwise the personal data link is used. An optional raw suffix is joined
 * to the chosen URL before it passes through AppInfoUrlsTool.buildUrl, and the Source value
 * selects the tracking labels.
 */
package cz.teldedex.sts.tool

import cz.teldedex.lib.model.AppInfo
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.lib.tool.AppInfoUrlsTool
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.WebViewFragment

class VerificationNavigator(
    private val appInfo: AppInfo,
    private val clientInfo: ClientInfo,
    private val temporaryAccountHelper: TemporaryAccountHelper
) {
    fun openVerification(from: Source, rawUrlSuffix: String?) {
        // True only when V2 is allowed, the source is not OTHER and any deeplink suffix does not
        // switch verification off.
        val isSmBsList = appInfo.allowedVerificationV2 && from != Source.OTHER &&
                from.isCorrectSuffixFromDeeplink(rawUrlSuffix)

        val url = if (isSmBsList) {
            appInfo.links.newVerification.getLink(
                clientInfo.jwt_token,
                appBuild = App.envrs.versionCode.toString(),
                appId = App.envrs.appId
            )
        } else appInfo.links.personalData.getLink()
        val finalUrl = if (rawUrlSuffix != null) url.appendUrlSuffix(rawUrlSuffix) else url
        WebViewFragment.openVerificationData(AppInfoUrlsTool.buildUrl(finalUrl), isSmBsList)
        // The web view is already open at this point, so tracking is skipped when the helper knows
        // no remaining days.
        val daysRemaining = temporaryAccountHelper.getDaysRemaining() ?: return
        // DEEPLINK and OTHER log nothing; each of the other four sources sends its own screen
        // name, label and element type.
        when(from) {
            Source.MY_ACCOUNT -> App.getTracking().logVerificationOpen("my account", "uzupelnij dane", "hyperlink", true, daysRemaining)
            Source.HOME_DASHBOARD -> App.getTracking().logVerificationOpen("dashboard_betslip", "uzupelnij dane", "hyperlink", true, daysRemaining)
            Source.SIMPLE_TEMP_ACCOUNT_MODAL -> App.getTracking().logVerificationOpen("masz konto tymczasowe", "uzupelnij dane", "button", true, daysRemaining)
            Source.LISTED_TEMP_ACCOUNT_MODAL -> App.getTracking().logVerificationOpen("zalety konta stalego", "zweryfikuj konto", "button", true, daysRemaining)
            else -> {}
        }
    }

    fun Source.isCorrectSuffixFromDeeplink(rawUrlSuffix: String?): Boolean {
        // Every source other than DEEPLINK passes, and so does a deeplink with no suffix.
        if (this != Source.DEEPLINK || rawUrlSuffix == null) return true

        // Fails only when the suffix contains showVerification=false, so a deeplink suffix of
        // ?showVerification=false yields false and falls back to the personal data link.
        val isValid = !rawUrlSuffix.contains("showVerification") ||
                !rawUrlSuffix.contains("$SHOW_VERIFICATION_PARAM_NAME=false")
        return isValid
    }


    /**
     * Joins the two with a single '?': "a?x=1" plus "?y=2" gives "a?x=1&y=2", and "a" plus "y=2"
     * gives "a?y=2". In every other case the two are concatenated as they stand.
     */
    fun String.appendUrlSuffix(suffix: String): String = when {
        contains("?") && suffix.contains("?") -> this + suffix.replace("?", "&")
        !contains("?") && !suffix.contains("?") -> "$this?$suffix"
        else -> "$this$suffix"
    }

    enum class Source {
        SIMPLE_TEMP_ACCOUNT_MODAL,
        LISTED_TEMP_ACCOUNT_MODAL,
        MY_ACCOUNT,
        HOME_DASHBOARD,
        DEEPLINK,
        OTHER
    }

    companion object {
        private const val SHOW_VERIFICATION_PARAM_NAME = "showVerification"
    }
}
