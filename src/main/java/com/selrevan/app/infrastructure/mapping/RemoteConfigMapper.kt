/*
 * Builds one RemoteConfigData snapshot from a RemoteConfig by reading each field through a typed
 * getter keyed by a literal string. Flags use getBoolean, counts and timings use getInt, and only
 * the ticket refresh interval uses getLong. Texts, masks, build numbers and the file URL use
 * getString. The Polish poker data and the home sections order come from dedicated getters and
 * take no key. The constructor arguments are evaluated when it is called, so the result reflects
 * the config at call time and does not follow later changes. A fresh call is needed after the
 * config changes.
 */
package com.selrevan.app.infrastructure.mapping

import com.selrevan.core.domain.services.firebase.RemoteConfig
import com.selrevan.core.domain.services.firebase.model.RemoteConfigData

/**
 * The object holds no state of its own, so the mapping depends only on the RemoteConfig passed in.
 * buildNumber, minimalBuildNumber and appFileUrl are read as raw strings. Any version comparison
 * on them has to parse them first, and an empty or malformed value passes through unvalidated.
 * dashboard30BannerInsertionInterval and the five dashboard A30 to E30 values are plain ints read
 * one by one, with no check that they are consistent with each other. The same is true of the two
 * cashout timing ints and the cashout mask string.
 */
internal object RemoteConfigMapper {
    /**
     * Several property names differ from the keys they read, so a key renamed on the config side
     * must be matched here by the string, not by the property. allowedNewTopListItems reads
     * allowedNewGameTopList, allowedResponsibleGamingNative reads allowedRgNative, allowMultiwin
     * reads allowMultiwinAndroid_1, allowedBetbuilder reads allowedBetbuilder_1,
     * allowedNewClientInfo reads allowedNewClientInfo_1, allowedNewTicketCreator reads
     * allowedNewTicketCreator1, captchaLoginEnabled reads captchaLoginEnabled1,
     * allowedNewMyAccount reads allowedNewMyAccountV2, allowedBetgamesFastBet reads
     * allowedBetgamesFastbet2, and cashoutUIRefresh reads cashoutUIrefresh with a lowercase r. A
     * new field needs its key string and the getter that matches the property's type.
     */
    internal fun createRemoteConfigData(remoteConfig: RemoteConfig) =
        RemoteConfigData(
            allowedClarity =                    remoteConfig.getBoolean("allowedClarity"),
            activeTicketRefreshInterval =       remoteConfig.getLong("activeTicketRefreshInterval"),
            allowedTopMenuBonuses =             remoteConfig.getBoolean("allowedTopMenuBonuses"),
            allowedBetboosterLive =             remoteConfig.getBoolean("allowedBetboosterLive"),
            allowedBetboosterPrematch =         remoteConfig.getBoolean("allowedBetboosterPrematch"),
            allowedNewPayout =                  remoteConfig.getBoolean("allowedNewPayout"),
            allowedBankAccountStsTechApi =      remoteConfig.getBoolean("allowedBankAccountStsTechApi"),
            allowedNewTopListItems =            remoteConfig.getBoolean("allowedNewGameTopList"),
            allowedResponsibleGamingNative =    remoteConfig.getBoolean("allowedRgNative"),
            allowedMyBetsDb =                   remoteConfig.getBoolean("allowedMyBetsDb"),
            allowedBetbuilder =                 remoteConfig.getBoolean("allowedBetbuilder_1"),
            allowedNewClientInfo =              remoteConfig.getBoolean("allowedNewClientInfo_1"),
            allowedNewNotify =                  remoteConfig.getBoolean("allowedNewNotify"),
            allowedNewLogin =                   remoteConfig.getBoolean("allowedNewLogin"),
            allowedNewTicketCreator =           remoteConfig.getBoolean("allowedNewTicketCreator1"),
            allowedNewCashout =                 remoteConfig.getBoolean("allowedNewCashout"),
            allowedNewFinOperations =           remoteConfig.getBoolean("allowedNewFinOperations"),
            allowedWinningNotification =        remoteConfig.getBoolean("allowedWinningNotification"),
            allowMultiwin        =              remoteConfig.getBoolean("allowMultiwinAndroid_1"),
            allowMultiwinV2 =                   remoteConfig.getBoolean("allowMultiwinV2"),
            multiwinNotificationText1 =         remoteConfig.getString("multiwinNotificationText1"),
            multiwinNotificationText2 =         remoteConfig.getString("multiwinNotificationText2"),
            allowTwain =                        remoteConfig.getBoolean("allowTwain"),
            welcomeOfferDurationDays =          remoteConfig.getInt("welcomeOfferDurationDays"),
            surveyBetslipEnabled =              remoteConfig.getBoolean("surveyBetslipEnabled"),
            captchaLoginEnabled =               remoteConfig.getBoolean("captchaLoginEnabled1"),
            allowedNewUpdate =                  remoteConfig.getBoolean("allowedNewUpdate"),
            allowedRatingBottomSheet =          remoteConfig.getBoolean("allowedRatingBottomSheet"),
            allowedFakeDoorAI =                 remoteConfig.getBoolean("allowedFakeDoorAI"),
            allowedBetslipRecommendations =     remoteConfig.getBoolean("allowedBetslipRecommendations"),
            allowedNewLoginDesign =             remoteConfig.getBoolean("allowedNewLoginDesign"),
            showBetGamesPoker6PlusNewDownBg =   remoteConfig.getBoolean("showBetGamesPoker6PlusNewDownBg"),
            showBetGamesBaccaratNewDownBg =     remoteConfig.getBoolean("showBetGamesBaccaratNewDownBg"),
            oneTrustLatestBuild =               remoteConfig.getInt("oneTrustLatestBuild"),
            oneTrustEnabled =                   remoteConfig.getBoolean("oneTrustEnabled"),
            cashoutCalculAllowMask    =         remoteConfig.getString("cashoutCalculAllowMask"),
            cashoutCalculPremTime       =       remoteConfig.getInt("cashoutCalculPremTime"),
            cashoutCalculLiveTime         =     remoteConfig.getInt("cashoutCalculLiveTime"),
            cashoutUIv2 =                       remoteConfig.getBoolean("cashoutUIv2"),
            allowedGrayOutPerOdd =              remoteConfig.getBoolean("allowedGrayOutPerOdd"),
            allowedNewHeaderDesign =            remoteConfig.getBoolean("allowedNewHeaderDesign"),
            allowedBetgamesFastBet =            remoteConfig.getBoolean("allowedBetgamesFastbet2"),
            buildNumber =                       remoteConfig.getString("buildNumber"),
            minimalBuildNumber =                remoteConfig.getString("minimalBuildNumber"),
            appFileUrl =                        remoteConfig.getString("appFileUrl"),
            liveFavouriteSectionVariant =       remoteConfig.getString("liveFavouriteSectionVariant"),
            allowedChat02 =                     remoteConfig.getBoolean("allowedChat02"),
            allowedRecommendation =             remoteConfig.getBoolean("allowedRecommendation"),
            allowedNewMyAccount   =             remoteConfig.getBoolean("allowedNewMyAccountV2"),
            allowedNewSettings =                remoteConfig.getBoolean("allowedNewSettings"),
            allowedNewRGLimits =                remoteConfig.getBoolean("allowedNewRGLimits"),
            allowedVerificationV2 =             remoteConfig.getBoolean("allowedVerificationV2"),
            cashoutUIRefresh =                  remoteConfig.getBoolean("cashoutUIrefresh"),
            allowedHybridDashboard =            remoteConfig.getBoolean("allowedHybridDashboard"),
            vSport30Enabled   =                 remoteConfig.getBoolean("vSport30Enabled"),
            betGames30Enabled   =               remoteConfig.getBoolean("betGames30Enabled"),
            betGamesPolishPokerData =           remoteConfig.getBetGamesPolishPokerData(),
            homeSectionsOrder =                 remoteConfig.getHomeSectionsOrder(),
            dashboard30BannerInsertionInterval = remoteConfig.getInt("dashboard30BannerInsertionInterval"),
            dashboardA30         =              remoteConfig.getInt("dashboardA30"),
            dashboardB30         =              remoteConfig.getInt("dashboardB30"),
            dashboardC30         =              remoteConfig.getInt("dashboardC30"),
            dashboardD30         =              remoteConfig.getInt("dashboardD30"),
            dashboardE30         =              remoteConfig.getInt("dashboardE30"),
            allowedBonusSerie =                 remoteConfig.getBoolean("allowedBonusSerie")
        )
}
