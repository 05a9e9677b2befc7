/*
 * Builds the app-info view that the rest of the library reads, out of one `Configuration` object.
 * It draws on the configuration's server, client and data sections and on the optional
 * remote-config data. Each property is a `val` with an initializer, so every value is read once
 * when the adapter is constructed. Flags that can come from remote config take the remote value
 * when it is present. Otherwise they fall back to the matching client value or to a fixed default
 * such as false, 0, an empty string or 100. Lists and maps are rebuilt as `ArrayList` or `HashMap`
 * values through `toLegacy*` conversions.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.domain.model.configuration.valueObject.LiveBgType
import com.selrevan.core.domain.model.configuration.valueObject.sortedByType
import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData
import com.selrevan.tool.survey.SurveyConfig

import cz.teldedex.lib.model.AppInfoLinks
import cz.teldedex.lib.model.BetGame
import cz.teldedex.lib.model.ConnectItem
import cz.teldedex.lib.model.LiveBgInfo
import cz.teldedex.lib.model.LiveFavouritesVariant
import cz.teldedex.lib.model.OpptyLiveFilterItem
import cz.teldedex.lib.model.ProductMenuItem
import cz.teldedex.lib.model.SideCategoryMenu
import cz.teldedex.lib.model.SportConf
import cz.teldedex.lib.model.VsportRegionSortList
import cz.teldedex.lib.model.menu.MenuItem

/**
 * Every property is computed from the `configuration` given at construction. A newer configuration
 * needs a new instance, because nothing here re-reads the source. `overrideName` is used only when
 * the links are built.
 */
class AppInfoAnticorruptionAdapterImpl(
    private val configuration: Configuration,
    private val overrideName: String,
    ) : AppInfoAnticorruptionAdapter {
    /**
     * `overrideName` is passed into the links conversion, so two adapters built on the same
     * configuration with different names can expose different links.
     */
    override val links: AppInfoLinks =
        configuration.data.linksConfig.toLegacyLinks(overrideName)

    override val apiServiceEnabled: Boolean =
        configuration.server.apiServiceEnabled

    override val apiServiceMessage: String =
        configuration.server.apiServiceMessage

    override val servers: ArrayList<ConnectItem> =
        configuration.server.servers.toLegacyConnectItems()

    override val gameShowStartBefore: Int =
        configuration.server.gameShowStartBefore

    override val gameShowStartAfter: Int =
        configuration.server.gameShowStartAfter

    override val gameShowFinishAfter: Int =
        configuration.server.gameShowFinishAfter

    /**
     * This is the string form of the server date-time, so its format is whatever that value's
     * `toString` produces.
     */
    override val serverDateTime: String =
        configuration.server.serverDateTime.toString()

    /**
     * This comes from `serverDateTimeDifference`, which is not the same field as `serverDateTime`
     * above.
     */
    override val serverTimeDifference: Long =
        configuration.server.serverDateTimeDifference

    override val disableGeoBlock: Boolean =
        configuration.client.disableGeoBlock

    override val liveDetailIntervalRefresh: Int =
        configuration.client.liveDetailIntervalRefresh

    override val allowedNewChat: Boolean =
        configuration.client.allowedNewChat

    /**
     * Remote config wins only when `remoteConfigData` is non-null and this field in it is
     * non-null. For example, if the remote data is absent and the client flag is true, the result
     * is true. If the remote field is false, the result is false whatever the client says.
     */
    override val allowedNewLogin: Boolean =
        configuration.remoteConfigData?.allowedNewLogin
            ?: configuration.client.allowedNewLogin

    override val allowedNewVoucher: Boolean =
        configuration.client.allowedNewVoucher

    override val allowedBetboosterPrematch: Boolean =
        configuration.remoteConfigData?.allowedBetboosterPrematch
            ?: configuration.client.allowedBetBoosterPreMatch

    override val allowedBetboosterLive: Boolean =
        configuration.remoteConfigData?.allowedBetboosterLive
            ?: configuration.client.allowedBetBoosterLive

    override val allowedChat: Boolean =
        configuration.client.allowedChat

    /**
     * The value is read from the client field `allowedNewMyBets1585`.
     */
    override val allowedNewMyBets: Boolean =
        configuration.client.allowedNewMyBets1585

    override val allowedNewNotify: Boolean =
        configuration.remoteConfigData?.allowedNewNotify
            ?: configuration.client.allowedNewNotify

    override val allowedMyBetsDb: Boolean =
        configuration.remoteConfigData?.allowedMyBetsDb
            ?: configuration.client.allowedMyBetsDb

    override val allowedPrivateMessagesHeader: Boolean =
        configuration.client.allowedPrivateMessagesHeader

    override val showHgblTracker: Boolean =
        configuration.client.showHgblTracker

    override val showBetRadarStream: Boolean =
        configuration.client.showBetRadarStream

    override val disablePernamentLogin: Boolean =
        configuration.client.disablePermanentLogin

    override val appMode: String =
        configuration.client.appMode

    /**
     * `ArrayList(...)` copies the source collection, so adding to or removing from this list
     * leaves the configuration's list unchanged.
     */
    override val sportsTileShowNewIcon: ArrayList<String> =
        ArrayList(configuration.client.sportsTileShowNewIcon)

    override val bannerDefaultBGHome: String =
        configuration.client.bannerDefaultBGHome

    override val bannerDefaultBGEsport: String =
        configuration.client.bannerDefaultBGEsport

    /**
     * This follows the same remote-then-client fallback as the flags above, applied to a number of
     * days.
     */
    override val welcomeOfferDurationDays: Int =
        configuration.remoteConfigData?.welcomeOfferDurationDays
            ?: configuration.client.welcomeOfferDurationDays

    override val multiwinMaxSplitsAllowed: Int =
        configuration.client.multiWinMaxSplitsAllowed

    override val allowedNewLoginDesign: Boolean =
        configuration.remoteConfigData?.allowedNewLoginDesign
            ?: configuration.client.allowedNewLoginDesign

    override val xtremePushAllowedEvents: ArrayList<String> =
        ArrayList(configuration.xtremePushAllowedEvents)

    /**
     * A category is kept if it has items. The one with id `"sports_offert"` is also kept when it
     * is empty, so a config holding `sports_offert` with no items plus an empty other category
     * yields only `sports_offert`.
     */
    override val sideMenu: ArrayList<SideCategoryMenu> =
        configuration.data.sideCategories
            .filter { it.items.isNotEmpty() || it.id == "sports_offert" }
            .toLegacySideMenuCategories()

    /**
     * This flattens the secondary items of every side category, including empty ones that
     * `sideMenu` drops, in category order. Each entry is turned into a `MenuItem` by
     * `MenuItem.parse`.
     */
    override val myAccountSecondaryItems: ArrayList<MenuItem> =
        ArrayList(
            configuration.data.sideCategories
                .flatMap { it.myAccountSecondaryItems }
                .map { MenuItem.parse(it) }
        )

    /**
     * This uses the same flatten-and-parse path as the secondary account items, but over
     * `menuPrimaryItems`.
     */
    override val menuPrimaryItems: ArrayList<MenuItem> =
        ArrayList(
            configuration.data.sideCategories
                .flatMap { it.menuPrimaryItems }
                .map { MenuItem.parse(it) }
        )

    /**
     * This uses the same flatten-and-parse path again, over `menuSecondaryItems`.
     */
    override val menuSecondaryItems: ArrayList<MenuItem> =
        ArrayList(
            configuration.data.sideCategories
                .flatMap { it.menuSecondaryItems }
                .map { MenuItem.parse(it) }
        )

    override val betGames: ArrayList<BetGame> =
        configuration.data.betGamesConfig.betGamesApis.toLegacyBetGames()

    override val betGamesEnabled: Boolean =
        configuration.data.betGamesConfig.betGamesEnabled

    /**
     * There is no client fallback here, so the flag is false whenever remote data or this field is
     * missing.
     */
    override val betGames30Enabled: Boolean =
        configuration.remoteConfigData?.betGames30Enabled ?: false

    override val betGamesMessage: String =
        configuration.data.betGamesConfig.betGamesMessage

    /**
     * A survey is dropped if its type or its URL is blank. A URL of only spaces counts as blank,
     * so such an entry never reaches the survey list.
     */
    override val surveys: ArrayList<SurveyConfig> =
        configuration.data.surveys
            .filter { it.type.isNotBlank() && it.url.isNotBlank() }
            .toLegacySurveyConfigs()

    /**
     * `sortedBy` is stable, so product menu entries with equal `order` keep the order they had in
     * the configuration.
     */
    override val productMenuItems: ArrayList<ProductMenuItem> =
        configuration.data.productMenuList
            .sortedBy { it.order }
            .toLegacyProductMenuItems()

    /**
     * Items of type `TYPE_NONE` are removed first. The rest are ordered with `sortedByType` and
     * passed in as `items`, replacing the unfiltered list in the converted result.
     */
    override val liveBgInfo: LiveBgInfo =
        configuration.data.liveBGInfo
            .let { liveBgInfo ->
                val liveBgItems = liveBgInfo.items.filter { it.type != LiveBgType.TYPE_NONE }

                liveBgInfo.toLegacyLiveBgInfo(
                    items = liveBgItems.sortedByType().toLegacyLiveBgItems()
                )
            }

    /**
     * A fresh `SportConf` is built with its no-argument constructor, and only `sportConfItems` is
     * set afterwards.
     */
    override val sportConfig: SportConf =
        SportConf().apply {
            sportConfItems = configuration.data.sportConfig.items.toLegacySportConfItems()
        }

    override val vSportEnabled: Boolean =
        configuration.data.vsportConfig.enabled

    /**
     * The value is read from the remote field `vSport30Enabled`. It is false when that field or
     * the remote data is missing.
     */
    override val vSport3Enabled: Boolean =
        configuration.remoteConfigData?.vSport30Enabled ?: false

    override val vSportMessage: String =
        configuration.data.vsportConfig.message

    /**
     * The disabled ids are copied into a new `ArrayList`, so changes to it do not touch the
     * configuration.
     */
    override val vSportDisabledIds: ArrayList<Int> =
        ArrayList(configuration.data.vsportConfig.disabledIds)

    override val vSportTutorialNew: Boolean =
        configuration.data.vsportConfig.tutorialNew

    override val vSportOrder: ArrayList<VsportRegionSortList.VsportRegionSort> =
        configuration.data.vsportConfig.order.toLegacyVsportRegionSorts()

    /**
     * The filters are converted into a `HashMap` of lists through the extension.
     */
    override val opptyLiveFilters: HashMap<String, ArrayList<OpptyLiveFilterItem>> =
        configuration.data.liveOpptyFilters.toLegacyOpptyLiveFilters()

    /**
     * Unlike most list properties here, this returns the configuration's own list without copying
     * or converting it.
     */
    override val finOperationsFilters: List<FinOperationFilter> =
        configuration.data.finOperationsFilters

    override val dashboardVariant: DashboardVariant =
        configuration.client.dashboardVariant

    /**
     * The map is passed through as the configuration holds it, with no copy.
     */
    override val dashboardVariantDistribution: Map<DashboardVariant, Int> =
        configuration.client.dashboardVariantDistribution

    override val allowedClarity: Boolean =
        configuration.remoteConfigData?.allowedClarity
            ?: false

    /**
     * The remote value is converted with `toInt`. When the remote data or the field is missing the
     * interval is 0.
     */
    override val activeTicketRefreshInterval: Int =
        configuration.remoteConfigData?.activeTicketRefreshInterval?.toInt()
            ?: 0

    override val allowedTopMenuBonuses: Boolean =
        configuration.remoteConfigData?.allowedTopMenuBonuses
            ?: false

    override val allowedNewTopListItems: Boolean =
        configuration.remoteConfigData?.allowedNewTopListItems
            ?: false

    override val allowedResponsibleGamingNative: Boolean =
        configuration.remoteConfigData?.allowedResponsibleGamingNative
            ?: false

    override val allowedBetbuilder: Boolean =
        configuration.remoteConfigData?.allowedBetbuilder
            ?: false

    override val allowedNewClientInfo: Boolean =
        configuration.remoteConfigData?.allowedNewClientInfo
            ?: false

    override val allowedNewFinOperations: Boolean =
        configuration.remoteConfigData?.allowedNewFinOperations
            ?: false

    override val allowedWinningNotification: Boolean =
        configuration.remoteConfigData?.allowedWinningNotification
            ?: false

    override val allowedNewUpdate: Boolean =
        configuration.remoteConfigData?.allowedNewUpdate
            ?: false

    override val allowMultiwin: Boolean =
        configuration.remoteConfigData?.allowMultiwin
            ?: false

    override val allowMultiwinV2: Boolean =
        configuration.remoteConfigData?.allowMultiwinV2
            ?: false

    /**
     * Both notification texts default to an empty string when no remote value is present.
     */
    override val multiwinNotificationText1: String =
        configuration.remoteConfigData?.multiwinNotificationText1
            ?: ""

    override val multiwinNotificationText2: String =
        configuration.remoteConfigData?.multiwinNotificationText2
            ?: ""

    override val allowTwain: Boolean =
        configuration.remoteConfigData?.allowTwain
            ?: false

    override val allowedRatingBottomSheet: Boolean =
        configuration.remoteConfigData?.allowedRatingBottomSheet
            ?: false

    override val surveyBetslipEnabled: Boolean =
        configuration.remoteConfigData?.surveyBetslipEnabled
            ?: false

    override val showBetGamesPoker6PlusNewDownBg: Boolean =
        configuration.remoteConfigData?.showBetGamesPoker6PlusNewDownBg
            ?: false

    override val showBetGamesBaccaratNewDownBg: Boolean =
        configuration.remoteConfigData?.showBetGamesBaccaratNewDownBg
            ?: false

    /**
     * The mask defaults to an empty string, and the two calculation times below default to 0.
     */
    override val cashoutCalculAllowMask: String =
        configuration.remoteConfigData?.cashoutCalculAllowMask
            ?: ""

    override val cashoutCalculPremTime: Int =
        configuration.remoteConfigData?.cashoutCalculPremTime
            ?: 0

    override val cashoutCalculLiveTime: Int =
        configuration.remoteConfigData?.cashoutCalculLiveTime
            ?: 0

    override val cashoutUIv2: Boolean =
        configuration.remoteConfigData?.cashoutUIv2
            ?: false

    override val allowedGrayOutPerOdd: Boolean =
        configuration.remoteConfigData?.allowedGrayOutPerOdd
            ?: false

    override val allowedNewHeaderDesign: Boolean =
        configuration.remoteConfigData?.allowedNewHeaderDesign
            ?: false

    override val allowedBetgamesFastBet: Boolean =
        configuration.remoteConfigData?.allowedBetgamesFastBet
            ?: false

    /**
     * The call after `?.` is a plain call, so `toLegacyVariant` runs even when the remote value is
     * null and must handle a null receiver itself. This property therefore always has a non-null
     * variant.
     */
    override val liveFavouriteSectionVariant: LiveFavouritesVariant =
        configuration.remoteConfigData?.liveFavouriteSectionVariant
            .toLegacyVariant()

    /**
     * The build number defaults to 0 when the remote data or the field is missing.
     */
    override val oneTrustLatestBuild: Int =
        configuration.remoteConfigData?.oneTrustLatestBuild
            ?: 0

    override val oneTrustEnabled: Boolean =
        configuration.remoteConfigData?.oneTrustEnabled
            ?: false

    override val captchaLoginEnabled: Boolean =
        configuration.remoteConfigData?.captchaLoginEnabled
            ?: false

    override val allowedChat02: Boolean =
        configuration.remoteConfigData?.allowedChat02
            ?: false

    override val allowedRecommendationForYou: Boolean =
        configuration.remoteConfigData?.allowedRecommendation
            ?: false

    override val allowedNewMyAccount: Boolean =
        configuration.remoteConfigData?.allowedNewMyAccount
            ?: false

    override val allowedNewSettings: Boolean =
        configuration.remoteConfigData?.allowedNewSettings
            ?: false

    override val allowedNewRGLimits: Boolean =
        configuration.remoteConfigData?.allowedNewRGLimits
            ?: false

    override val allowedFakeDoorAI: Boolean =
        configuration.remoteConfigData?.allowedFakeDoorAI
            ?: false

    override val allowedVerificationV2: Boolean =
        configuration.remoteConfigData?.allowedVerificationV2
            ?: false

    override val cashoutUIRefresh: Boolean =
        configuration.remoteConfigData?.cashoutUIRefresh
            ?: false

    override val allowedHybridDashboard: Boolean =
        configuration.remoteConfigData?.allowedHybridDashboard
            ?: false

    /**
     * This is the only remote-derived property that stays nullable. It is null when the remote
     * data or the field is absent, and no default is substituted.
     */
    override val betGamesPolishPokerData: RemoteConfigBetGamesPolishPokerData? =
        configuration.remoteConfigData?.betGamesPolishPokerData

    /**
     * Only E30 defaults to 100. With no remote data the five dashboard values are E30=100, A30=0,
     * B30=0, C30=0 and D30=0, a total of 100.
     */
    override val dashboardE30: Int =
        configuration.remoteConfigData?.dashboardE30 ?: 100

    override val dashboardA30: Int =
        configuration.remoteConfigData?.dashboardA30 ?: 0

    override val dashboardB30: Int =
        configuration.remoteConfigData?.dashboardB30 ?: 0

    override val dashboardC30: Int =
        configuration.remoteConfigData?.dashboardC30 ?: 0

    /**
     * Each of the four A–D values falls back to 0 on its own when missing, independently of the
     * others.
     */
    override val dashboardD30: Int =
        configuration.remoteConfigData?.dashboardD30 ?: 0
}
