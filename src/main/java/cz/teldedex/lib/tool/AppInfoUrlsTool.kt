/*
 * Expands a URL, or a link tag naming one, into a final URL by replacing bracketed placeholders
 * with platform, client, app and time values. buildUrl first looks the string up among the
 * app-info links and takes the variant chosen by newBuild. It falls back to the input itself, then
 * passes the result to replaceUrlTags. That method chains replaceTag once per UrlTag, and the
 * default arguments are read from LibMain at the moment of each call.
 */
package cz.teldedex.lib.tool

import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.Link
import cz.teldedex.lib.util.DateTime

/*
* Tool to replace tags in urls
* */
object AppInfoUrlsTool {

    private const val PLATFORM_ANDROID = "android"
    private const val CHANNEL_ANDROID = "MOBILE_ANDROID"

    /**
     * Each tagId is the literal text searched for, so a placeholder must match exactly, including
     * brackets and letter case.
     */
    enum class UrlTag(val tagId: String){
        Platform("[:platform:]"),
        HashClient("[:hashClient:]"),
        Language("[:lang:]"),
        JweToken("[:jweToken:]"),
        TwainToken("[:twainToken:]"),
        CurrentUnixTimeSec("[:currUnixTimeInSec:]"),
        NewBuild("[:newBuild:]"),
        Deposit("[:deposit:]"),
        Channel("[:channel:]"),
        AppBuild("[:appBuild:]"),
        AppId("[:appId:]")
    }

    /*
    * Build link (by tag name)
    * */
    fun buildUrl(url: String): String =
        buildUrl(url, true)

    fun buildUrl(url: String, newBuild: Boolean): String{
        val urlTag = LibMain.data.appInfo.links.tryGetLinkByTag(url)?.getLink(newBuild = newBuild)
        return (urlTag.takeIf { !it.isNullOrBlank() } ?: url).let {
            replaceUrlTags(it, newBuild = newBuild)
        }
    }

    /*
    * Replace tags to real values
    * */
    fun replaceUrlTags(
        url: String,
        jweToken: String? = LibMain.data.clientInfo.jwt_token,
        twainToken: String? = null,
        hashClient: String? = LibMain.data.clientInfo.getClientHashSTS(),
        newBuild: Boolean = true,
        deposit: String? = "${LibMain.data.clientInfo.credit}",
        appBuild: String? = "${LibMain.envrs.getVersionCode()}",
        appId: String? = LibMain.envrs.appId
    ): String{
        // Platform and channel are always the fixed Android constants, and the time value is read
        // once per call, in whole seconds.
        return url.replaceTag(UrlTag.Platform, PLATFORM_ANDROID)
            .replaceTag(UrlTag.Channel, CHANNEL_ANDROID)
            .replaceTag(UrlTag.Language, LangTool.getLang())
            .replaceTag(UrlTag.JweToken, jweToken)
            .replaceTag(UrlTag.TwainToken, twainToken)
            .replaceTag(UrlTag.HashClient, hashClient)
            .replaceTag(UrlTag.CurrentUnixTimeSec, "${DateTime.getCurrTimeInSec()}")
            .replaceTag(UrlTag.NewBuild, "$newBuild")
            .replaceTag(UrlTag.Deposit, deposit)
            .replaceTag(UrlTag.AppBuild, appBuild)
            .replaceTag(UrlTag.AppId, appId)
    }

    /**
     * A null value leaves the placeholder in the URL, while an empty string removes it; every
     * occurrence of the tag is replaced, not just the first.
     */
    fun String.replaceTag(tag: UrlTag, tagValue: String?): String {
        return if (tagValue == null)
            this
        else
            this.replace(tag.tagId, tagValue)
    }
}
