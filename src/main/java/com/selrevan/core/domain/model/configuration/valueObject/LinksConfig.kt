/*
 * Holds the serializable set of endpoint links, each as a `Link`, plus a free-form `links` map. It
 * resolves a link from a string key, builds sport and region icon URLs, and builds tracker URLs.
 * Key lookup first maps the key to a `StandardLinkType` and from there to the matching property,
 * and only then tries the map. Icon URLs take a template from `sportIcon` or
 * `formatSpecificRegionIcon`, fill in its code or region tag, then fill in the icon-format tags.
 * The three tracker builders use fixed hosts and paths and read no field of this config.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import com.selrevan.core.IconFormat
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.getIconFormat
import kotlinx.serialization.Serializable

/**
 * No constructor property has a default, so a decoded payload must supply every one of them,
 * including the `links` map, or decoding fails.
 */
@Serializable
data class LinksConfig(
    val betting: Link,
    val baseApi: Link,
    val live: Link,
    val liveSocket: Link,
    val clientInfoSocket: Link,
    val redirect: Link,
    val spoon: Link,
    val storage: Link,
    val matchStatistics: Link,
    val webStream: Link,
    val virtualSportsBase: Link,
    val vfLiveAitCloud: Link,
    val vblLiveAitCloud: Link,
    val liveAitCloud: Link,
    val cloudLogging: Link,
    val recommendations: Link,
    val betBooster: Link,
    val featuredEvents: Link,
    val cmsContent: Link,
    val sportIcon: Link,

    @Deprecated("Use getRegionIcon function")
    val regionIcon: Link,

    internal val formatSpecificRegionIcon: Link,
    val bintu: Link,
    val socialApi: Link,
    val cashOutRules: Link,
    val chat: Link,
    val chat02: Link,
    val forgottenPassword: Link,
    val homeFooter: Link,
    val myBonuses: Link,
    val bonusSerie: Link,
    val bonusSerieSocket: Link,
    val payoutInfo: Link,
    val paywall: Link,
    val privateMessages: Link,
    val privateMessagesSocket: Link,
    val registration: Link,
    val statistics: Link,
    val newVerification: Link,
    val withdrawals: Link,

    val twain: Link,
    val betGamesFaq: Link,

    val links: Map<String, Link>,

    val sourceOfMoney: Link,
    val marketingConsent: Link,
    val betBuilderRegulations: Link,
    val personalData: Link,
) {
    /**
     * Two steps: the `SportCode` tag in the `sportIcon` template is replaced with `code`, then
     * `applyIconFormat` fills the folder and affix tags.
     */
    fun getSportIconUrl(code: String): String {
        return applyIconFormat(
            with(AppInfoUrlsTool) {
                sportIcon.getUrl().replaceTag(tag = AppInfoUrlsTool.UrlTag.SportCode, tagValue = code)
            },
        )
    }

    /**
     * Builds from `formatSpecificRegionIcon`, not the deprecated `regionIcon`. The result
     * therefore gets the current icon format's folder and affix, the same way sport icons do.
     */
    fun getRegionIconUrl(region: String): String {
        return applyIconFormat(
            with(AppInfoUrlsTool) {
                formatSpecificRegionIcon.getUrl().replaceTag(tag = AppInfoUrlsTool.UrlTag.RegionId, tagValue = region)
            },
        )
    }

    /**
     * The default argument is evaluated on every call, so each URL uses the format
     * `getIconFormat()` returns at that moment. The subfolder tag is replaced first, then the
     * affix tag, on the result of the first replacement.
     */
    private fun applyIconFormat(url: String, iconFormat: IconFormat = getIconFormat()) =
        with(AppInfoUrlsTool) {
            url.replaceTag(tag = AppInfoUrlsTool.UrlTag.IconAssetSubfolder, tagValue = iconFormat.folder)
                .replaceTag(tag = AppInfoUrlsTool.UrlTag.IconAssetAffix, tagValue = iconFormat.affix)
        }

    /**
     * A key recognised by `StandardLinkType` always wins. An entry under the same key in `links`
     * is then never returned. The result is null only when the key matches neither.
     */
    fun getByKey(key: String): Link? {
        return getStandardLinkByKey(key) ?: links[key]
    }

    private fun getStandardLinkByKey(key: String): Link? {
        // An unknown key returns null here, which lets `getByKey` fall through to the `links` map.
        val linkType = StandardLinkType.fromKey(key) ?: return null
        return linkType.toLink()
    }

    /**
     * This is an extension on the enum declared inside the class. The `this@LinksConfig` qualifier
     * makes each branch read this config's property rather than any same-named member of the enum.
     * The `when` has no `else`, so a new enum constant will not compile until it is mapped here.
     */
    private fun StandardLinkType.toLink(): Link {
        return when (this) {
            StandardLinkType.Betting -> this@LinksConfig.betting
            StandardLinkType.BaseApi -> this@LinksConfig.baseApi
            StandardLinkType.Live -> this@LinksConfig.live
            StandardLinkType.LiveSocket -> this@LinksConfig.liveSocket
            StandardLinkType.ClientInfoSocket -> this@LinksConfig.clientInfoSocket
            StandardLinkType.Redirect -> this@LinksConfig.redirect
            StandardLinkType.Spoon -> this@LinksConfig.spoon
            StandardLinkType.Storage -> this@LinksConfig.storage
            StandardLinkType.MatchStatistics -> this@LinksConfig.matchStatistics
            StandardLinkType.WebStream -> this@LinksConfig.webStream
            StandardLinkType.VirtualSportsBase -> this@LinksConfig.virtualSportsBase
            StandardLinkType.VfLiveAitCloud -> this@LinksConfig.vfLiveAitCloud
            StandardLinkType.VblLiveAitCloud -> this@LinksConfig.vblLiveAitCloud
            StandardLinkType.LiveAitCloud -> this@LinksConfig.liveAitCloud
            StandardLinkType.CloudLogging -> this@LinksConfig.cloudLogging
            StandardLinkType.Recommendations -> this@LinksConfig.recommendations
            StandardLinkType.BetBooster -> this@LinksConfig.betBooster
            StandardLinkType.FeaturedEvents -> this@LinksConfig.featuredEvents
            StandardLinkType.CmsContent -> this@LinksConfig.cmsContent
            StandardLinkType.SportIcon -> this@LinksConfig.sportIcon
            // Key lookup still returns the deprecated `regionIcon`, not the format-specific
            // template.
            StandardLinkType.RegionIcon -> this@LinksConfig.regionIcon
            StandardLinkType.Bintu -> this@LinksConfig.bintu
            StandardLinkType.SocialApi -> this@LinksConfig.socialApi
            StandardLinkType.CashOutRules -> this@LinksConfig.cashOutRules
            StandardLinkType.Chat -> this@LinksConfig.chat
            StandardLinkType.Chat02 -> this@LinksConfig.chat02
            StandardLinkType.ForgottenPassword -> this@LinksConfig.forgottenPassword
            StandardLinkType.HomeFooter -> this@LinksConfig.homeFooter
            StandardLinkType.MyBonuses -> this@LinksConfig.myBonuses
            StandardLinkType.BonusSerie -> this@LinksConfig.bonusSerie
            StandardLinkType.BonusSerieSocket -> this@LinksConfig.bonusSerieSocket
            StandardLinkType.PayoutInfo -> this@LinksConfig.payoutInfo
            StandardLinkType.Paywall -> this@LinksConfig.paywall
            StandardLinkType.PrivateMessages -> this@LinksConfig.privateMessages
            StandardLinkType.PrivateMessagesSocket -> this@LinksConfig.privateMessagesSocket
            StandardLinkType.Registration -> this@LinksConfig.registration
            StandardLinkType.Statistics -> this@LinksConfig.statistics
            StandardLinkType.NewVerification -> this@LinksConfig.newVerification
            StandardLinkType.Withdrawals -> this@LinksConfig.withdrawals
            StandardLinkType.Twain -> this@LinksConfig.twain
            StandardLinkType.BetGamesFaq -> this@LinksConfig.betGamesFaq
            StandardLinkType.SourceOfMoney -> this@LinksConfig.sourceOfMoney
            StandardLinkType.MarketingConsent -> this@LinksConfig.marketingConsent
            StandardLinkType.BetBuilderRegulations -> this@LinksConfig.betBuilderRegulations
            StandardLinkType.PersonalData -> this@LinksConfig.personalData
            // `getByKey` is public, so this branch exposes the internal `formatSpecificRegionIcon`
            // to any caller that knows its key.
            StandardLinkType.FormatSpecificRegionIcon -> this@LinksConfig.formatSpecificRegionIcon
        }
    }

    /**
     * Builds the Softnet tracker URL. `softnetId` and `lang` are inserted as given, so callers
     * must pass values already safe for a query string.
     */
    fun getTrackerUriSoftnet(
        isUat: Boolean,
        softnetId: String,
        lang: String,
    ): String {
        val urlWWW = if (isUat) "uat" else "www"
        return "https://$urlWWW.bookmaker.example/pages/frontend/3rdpartytools/softnet/tracker/index.php?event=$softnetId&data-config=791&data-lang=$lang"
    }

    /**
     * Targets the Betradar `tracker` path with `mode=mobile`. The host is chosen from `isUat` the
     * same way as for Softnet.
     */
    fun getTrackerUriBetradar(
        isUat: Boolean,
        betradarId: String,
        lang: String,
    ): String {
        val urlWWW = if (isUat) "uat" else "www"
        val mode = "mobile"
        return "https://$urlWWW.bookmaker.example/pages/frontend/3rdpartytools/betradar/tracker/index.php?event=$betradarId&data-lang=$lang&mode=$mode"
    }

    /**
     * Differs from `getTrackerUriBetradar` only in the `tracker-vlt` path and `mode=full`. The id
     * and lang parameters are handled the same way.
     */
    fun getTrackerUriBetradarSimSports(
        isUat: Boolean,
        betradarId: String,
        lang: String,
    ): String {
        val urlWWW = if (isUat) "uat" else "www"
        val mode = "full"
        return "https://$urlWWW.bookmaker.example/pages/frontend/3rdpartytools/betradar/tracker-vlt/index.php?event=$betradarId&data-lang=$lang&mode=$mode"
    }
}
