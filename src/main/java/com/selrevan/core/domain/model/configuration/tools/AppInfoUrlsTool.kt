/*
 * Fills placeholder tags of the form [:name:] in URL strings with values from a TagValues bundle,
 * and pulls the bare name out of a string that is itself a tag. replaceUrlTags passes the URL
 * through replaceTag once per supported tag, with UrlTag holding the literal placeholders.
 */
package com.selrevan.core.domain.model.configuration.tools

import kotlinx.datetime.Clock

object AppInfoUrlsTool {

    private const val TAG_START = "[:"
    private const val TAG_END = ":]"

    /**
     * Each step works on the previous step's output, so a value that contains a later tag literal
     * is replaced as well. The clock is read once per call, and newBuild becomes "true" or
     * "false".
     */
    fun replaceUrlTags(url: String, tagValues: TagValues) = url
        .replaceTag(UrlTag.Platform, tagValues.platform)
        .replaceTag(UrlTag.Channel, tagValues.channel)
        .replaceTag(UrlTag.Language, tagValues.lang)
        .replaceTag(UrlTag.JweToken, tagValues.jweToken)
        .replaceTag(UrlTag.TwainToken, tagValues.twainToken)
        .replaceTag(UrlTag.HashClient, tagValues.hashClient)
        .replaceTag(
            UrlTag.CurrentUnixTimeSec,
            tagValues.clock.now().epochSeconds.toString()
        )
        .replaceTag(
            UrlTag.NewBuild,
            tagValues.newBuild.toString()
        )
        .replaceTag(
            UrlTag.Deposit,
            tagValues.deposit
        )
        .replaceTag(
            UrlTag.AppBuild,
            tagValues.appBuild
        )
        .replaceTag(
            UrlTag.AppId,
            tagValues.appId
        )

    /**
     * Replaces every case-sensitive occurrence of the tag; a null value returns the string
     * unchanged, leaving the tag in place.
     */
    fun String.replaceTag(
        tag: UrlTag,
        tagValue: String?
    ) = tagValue?.let { this.replace(tag.tagId, it, false) } ?: this


    /**
     * Only strings that begin with [: and end with :] qualify: "[:sportCode:]" gives "sportCode",
     * while "x[:a:]" gives null.
     */
    fun String.parseKeyTag(): String? = if (this.startsWith(TAG_START) && this.endsWith(TAG_END)) {
        this.findFirstTag()
            ?.stripTagIndicators()
    } else null

    /**
     * Anchored at the start; a name with a non-word character, such as "[:a-b:]", fails to match
     * and yields null.
     */
    private fun String.findFirstTag() = Regex("^\\[:\\w+:\\]*")
        .find(this)
        ?.value


    /**
     * Removes every occurrence of both markers, not only the outer pair.
     */
    private fun String.stripTagIndicators() = this.replace(TAG_START, "")
        .replace(TAG_END, "")


    data class TagValues(
        val platform: String,
        val channel: String,
        val jweToken: String? = null,
        val twainToken: String? = null,
        val hashClient: String? = null,
        val newBuild: Boolean = true,
        val deposit: String? = null,
        val lang: String = "pl",
        val clock: Clock = Clock.System,
        val appBuild: String? = null,
        val appId: String? = null

    )

    /**
     * The asset tags below are not substituted by replaceUrlTags.
     */
    enum class UrlTag(val tagId: String) {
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
        AppId("[:appId:]"),

        //assets
        SportCode("[:sportCode:]"),

        RegionId("[:regionId:]"),

        IconAssetSubfolder("[:iconSubfolder:]"),

        IconAssetAffix("[:iconAffix:]"),
    }
}
