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

interface AppInfoAnticorruptionAdapter {
    fun getAllowedRatingBottomSheet(): Boolean

    /**
     * Collections here are returned as mutable types. The interface does not say whether each call
     * yields a fresh instance, so mutating one may affect later readers.
     */
    fun getVSportOrder(): ArrayList<VsportRegionSortList.VsportRegionSort>
    fun getCashoutCalculAllowMask(): String
    fun getCashoutCalculLiveTime(): Int
    fun getCashoutCalculPremTime(): Int

    fun getLinks(): AppInfoLinks
    fun getSportConfig(): SportConf
    fun getSportsTileShowNewIcon(): ArrayList<String>
    fun getSideMenu(): ArrayList<SideCategoryMenu>

    fun getBetGamesMessage(): String

    fun getXtremePushAllowedEvents(): ArrayList<String>

    fun getProductMenuItems(): ArrayList<ProductMenuItem>
    fun getShowBetGamesBaccaratNewDownBg(): Boolean
    fun getShowBetGamesPoker6PlusNewDownBg(): Boolean

    fun getShowBetRadarStream(): Boolean
    fun getShowHgblTracker(): Boolean
    fun getBetGames30Enabled(): Boolean

    /**
     * Nullable, unlike most collection getters here, so callers must treat null separately from an
     * empty map.
     */
    fun getOpptyLiveFilters(): HashMap<String, ArrayList<OpptyLiveFilterItem>>?

    fun getOneTrustEnabled(): Boolean
    fun getOneTrustLatestBuild(): Int

    fun getLiveFavouriteSectionVariant(): LiveFavouritesVariant

    fun getCashoutUIRefresh(): Boolean
    fun getAllowedNewNotify(): Boolean
    fun getAllowedNewTopListItems(): Boolean
    fun getAllowedNewMyBets(): Boolean
    fun getCashoutUIv2(): Boolean
    fun getAllowTwain(): Boolean
    fun getAllowedClarity(): Boolean
    fun getAllowedChat(): Boolean
    fun getAllowedChat02(): Boolean
    fun getMenuPrimaryItems(): ArrayList<MenuItem>
    fun getMenuSecondaryItems(): ArrayList<MenuItem>
    fun getAllowedNewVoucher(): Boolean
    fun getAllowedTopMenuBonuses(): Boolean
    fun getAllowedNewChat(): Boolean
    fun getAllowedNewLogin(): Boolean
    fun getAllowedNewFinOperations(): Boolean
    fun getAllowedRecommendationForYou(): Boolean
    fun getAllowedGrayOutPerOdd(): Boolean
    /**
     * The signature does not fix a time unit for this interval or the other Int intervals.
     */
    fun getLiveDetailIntervalRefresh(): Int
    fun getAllowedBetboosterLive(): Boolean
    fun getAllowedBetboosterPrematch(): Boolean
    fun getAllowedBetgamesFastBet(): Boolean
    fun getActiveTicketRefreshInterval(): Int
    fun getAllowMultiwinV2(): Boolean
    fun getAllowedWinningNotification(): Boolean
    fun getAllowMultiwin(): Boolean
    fun getMultiwinNotificationText1(): String
    fun getMultiwinNotificationText2(): String
    /**
     * The Int type allows zero or negative values, so callers must decide how to treat them.
     */
    fun getMultiwinMaxSplitsAllowed(): Int
    fun getDisableGeoBlock(): Boolean
    fun getApiServiceEnabled(): Boolean
    fun getCaptchaLoginEnabled(): Boolean
    fun getApiServiceMessage(): String
    fun getDisablePernamentLogin(): Boolean
    fun getBetGamesEnabled(): Boolean

    fun getVSportEnabled(): Boolean
    fun getVSport3Enabled(): Boolean
    fun getVSportMessage(): String
    fun getVSportDisabledIds(): ArrayList<Int>
    fun getVSportTutorialNew(): Boolean

    fun getBannerDefaultBGEsport(): String
    fun getBannerDefaultBGHome(): String

    fun getLiveBgInfo(): LiveBgInfo
    fun getBetGames(): ArrayList<BetGame>
    fun getBetGamesPolishPokerData(): RemoteConfigBetGamesPolishPokerData

    /**
     * Nullable, so null and an empty list are distinct results and callers need both checks.
     */
    fun getFinOperationsFilters(): List<FinOperationFilter>?
    fun getAllowedBetbuilder(): Boolean

    fun getMyAccountSecondaryItems(): ArrayList<MenuItem>
    fun getGameShowStartBefore(): Int
    fun getGameShowStartAfter(): Int
    fun getGameShowFinishAfter(): Int
    /**
     * May return null, and the signature fixes no format for the string, so callers must handle
     * both a missing and an unparseable value.
     */
    fun getServerDateTime(): String?
    fun getServerTimeDifference(): Long
    fun getAllowedVerificationV2(): Boolean

    fun getAllowedNewRGLimits(): Boolean
    fun getAllowedNewClientInfo(): Boolean
    fun getAllowedNewSettings(): Boolean
    fun getAllowedNewMyAccount(): Boolean
    fun getAllowedMyBetsDb(): Boolean
    fun getAllowedPrivateMessagesHeader(): Boolean
    fun getAllowedNewHeaderDesign(): Boolean
    fun getAllowedFakeDoorAI(): Boolean
    fun getAllowedNewLoginDesign(): Boolean
    fun getAllowedNewUpdate(): Boolean

    /**
     * Returned as a raw String, so the compiler does not check which modes are valid.
     */
    fun getAppMode(): String
    fun getAllowedResponsibleGamingNative(): Boolean

    fun getDashboardVariant(): DashboardVariant

    fun getDashboardA30(): Int
    fun getDashboardB30(): Int
    fun getDashboardC30(): Int
    fun getDashboardD30(): Int
    fun getDashboardE30(): Int
    /**
     * Variants missing from this map have no entry, so a lookup for them returns null rather than
     * zero.
     */
    fun getDashboardVariantDistribution(): Map<DashboardVariant, Int>
    fun getAllowedHybridDashboard(): Boolean
    fun getServers(): ArrayList<ConnectItem>
    fun getSurveys(): ArrayList<SurveyConfig>
    fun getSurveyBetslipEnabled(): Boolean

    fun getWelcomeOfferDurationDays(): Int
}
