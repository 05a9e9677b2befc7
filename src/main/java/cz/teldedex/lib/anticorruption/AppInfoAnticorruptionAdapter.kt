/*
 * Declares a read-only contract of configuration values: boolean switches, integer counts and
 * intervals, strings, and collections of model types. It holds no logic, so each implementation
 * decides where every value comes from and whether it is recomputed on each read. Consumers can
 * read any property in any order; no call sequence is required.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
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

import java.util.ArrayList
import java.util.HashMap

/**
 * Each member is a val with no setter, though several return mutable Java collections whose
 * contents a caller can still change.
 */
interface AppInfoAnticorruptionAdapter {
    val allowedRatingBottomSheet: Boolean

    /**
     * Typed as ArrayList rather than List, so add and remove are open to any reader; whether that
     * alters shared state depends on the implementation.
     */
    val vSportOrder: ArrayList<VsportRegionSortList.VsportRegionSort>
    val cashoutCalculAllowMask: String
    val cashoutCalculLiveTime: Int
    val cashoutCalculPremTime: Int

    val links: AppInfoLinks
    val sportConfig: SportConf
    val sportsTileShowNewIcon: ArrayList<String>
    val sideMenu: ArrayList<SideCategoryMenu>

    val betGamesMessage: String

    val xtremePushAllowedEvents: ArrayList<String>

    val productMenuItems: ArrayList<ProductMenuItem>
    val showBetGamesBaccaratNewDownBg: Boolean
    val showBetGamesPoker6PlusNewDownBg: Boolean

    val showBetRadarStream: Boolean
    val showHgblTracker: Boolean
    val betGames30Enabled: Boolean

    /**
     * Nullable, so null and an empty map are two cases a caller must tell apart; each string key
     * maps to its own list of filter items.
     */
    val opptyLiveFilters: HashMap<String, ArrayList<OpptyLiveFilterItem>>?

    val oneTrustEnabled: Boolean
    val oneTrustLatestBuild: Int

    val liveFavouriteSectionVariant: LiveFavouritesVariant

    val cashoutUIRefresh: Boolean
    val allowedNewNotify: Boolean
    val allowedNewTopListItems: Boolean
    val allowedNewMyBets: Boolean
    val cashoutUIv2: Boolean
    val allowTwain: Boolean
    val allowedClarity: Boolean
    val allowedChat: Boolean
    val allowedChat02: Boolean
    val menuPrimaryItems: ArrayList<MenuItem>
    val menuSecondaryItems: ArrayList<MenuItem>
    val allowedNewVoucher: Boolean
    val allowedTopMenuBonuses: Boolean
    val allowedNewChat: Boolean
    val allowedNewLogin: Boolean
    val allowedNewFinOperations: Boolean
    val allowedRecommendationForYou: Boolean
    val allowedGrayOutPerOdd: Boolean
    /**
     * Interval values carry no unit in their Int type; any unit comes from the implementation.
     */
    val liveDetailIntervalRefresh: Int
    val allowedBetboosterLive: Boolean
    val allowedBetboosterPrematch: Boolean
    val allowedBetgamesFastBet: Boolean
    val activeTicketRefreshInterval: Int
    val allowMultiwinV2: Boolean
    val allowedWinningNotification: Boolean
    val allowMultiwin: Boolean
    val multiwinNotificationText1: String
    val multiwinNotificationText2: String
    /**
     * Nothing in the type bounds this count, so zero or negative values can be returned and
     * callers must guard before splitting.
     */
    val multiwinMaxSplitsAllowed: Int
    val disableGeoBlock: Boolean
    val apiServiceEnabled: Boolean
    val captchaLoginEnabled: Boolean
    val apiServiceMessage: String
    val disablePernamentLogin: Boolean
    val betGamesEnabled: Boolean

    val vSportEnabled: Boolean
    val vSport3Enabled: Boolean
    val vSportMessage: String
    val vSportDisabledIds: ArrayList<Int>
    val vSportTutorialNew: Boolean

    val bannerDefaultBGEsport: String
    val bannerDefaultBGHome: String

    val liveBgInfo: LiveBgInfo
    val betGames: ArrayList<BetGame>
    /**
     * One of four nullable members, with the filter map, the financial filter list and
     * serverDateTime; each needs a null check before use.
     */
    val betGamesPolishPokerData: RemoteConfigBetGamesPolishPokerData?

    val finOperationsFilters: List<FinOperationFilter>?
    val allowedBetbuilder: Boolean

    val myAccountSecondaryItems: ArrayList<MenuItem>
    val gameShowStartBefore: Int
    val gameShowStartAfter: Int
    val gameShowFinishAfter: Int
    /**
     * A raw nullable String, so this contract promises no date format; the Long offset declared
     * after it is never null.
     */
    val serverDateTime: String?
    val serverTimeDifference: Long
    val allowedVerificationV2: Boolean

    val allowedNewRGLimits: Boolean
    val allowedNewClientInfo: Boolean
    val allowedNewSettings: Boolean
    val allowedNewMyAccount: Boolean
    val allowedMyBetsDb: Boolean
    val allowedPrivateMessagesHeader: Boolean
    val allowedNewHeaderDesign: Boolean
    val allowedFakeDoorAI: Boolean
    val allowedNewLoginDesign: Boolean
    val allowedNewUpdate: Boolean

    val appMode: String
    val allowedResponsibleGamingNative: Boolean

    val dashboardVariant: DashboardVariant

    val dashboardA30: Int
    val dashboardB30: Int
    val dashboardC30: Int
    val dashboardD30: Int
    val dashboardE30: Int
    /**
     * The map may lack a key for some DashboardVariant, and get then returns null, so lookups need
     * a fallback such as getOrDefault.
     */
    val dashboardVariantDistribution: Map<DashboardVariant, Int>
    val allowedHybridDashboard: Boolean
    val servers: ArrayList<ConnectItem>
    val surveys: ArrayList<SurveyConfig>
    val surveyBetslipEnabled: Boolean

    val welcomeOfferDurationDays: Int
}
