package com.selrevan.app.infrastructure.mapping.configuration

import com.selrevan.app.infrastructure.api.model.response.AppInfoResponse
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoApplication
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoBetGamesLeague
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoBetgames
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoBundle
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoCardPosition
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoChangelog
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoClient
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoLinksOverride
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoLiveBg
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoLiveOpptyFilter
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoProductMenu
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoSideMenu
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoSideMenuItem
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoSport
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoSurvey
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoVideoOverlay
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoVideoOverlayPosition
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoVsport
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoVsportRegionSort
import com.selrevan.core.domain.model.AppInfoAccount
import com.selrevan.core.domain.model.DataServer
import com.selrevan.core.domain.model.DataServerEnvironment
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.domain.model.configuration.AppInfoDataConfiguration
import com.selrevan.core.domain.model.configuration.ApplicationChangelog
import com.selrevan.core.domain.model.configuration.ApplicationData
import com.selrevan.core.domain.model.configuration.Change
import com.selrevan.core.domain.model.configuration.ChangeOnVersion
import com.selrevan.core.domain.model.configuration.ClientConfiguration
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.model.configuration.ServerConfiguration
import com.selrevan.core.domain.model.configuration.ServerItem
import com.selrevan.core.domain.model.configuration.valueObject.BetGame
import com.selrevan.core.domain.model.configuration.valueObject.BetGamesConfig
import com.selrevan.core.domain.model.configuration.valueObject.Bundle
import com.selrevan.core.domain.model.configuration.valueObject.CardPosition
import com.selrevan.core.domain.model.configuration.valueObject.Link
import com.selrevan.core.domain.model.configuration.valueObject.LinkOverride
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.model.configuration.valueObject.LiveBgInfo
import com.selrevan.core.domain.model.configuration.valueObject.LiveBgItem
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilter
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import com.selrevan.core.domain.model.configuration.valueObject.SideCategory
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.SideItemShowState
import com.selrevan.core.domain.model.configuration.valueObject.SportConfig
import com.selrevan.core.domain.model.configuration.valueObject.SportConfigItem
import com.selrevan.core.domain.model.configuration.valueObject.StandardLinkType
import com.selrevan.core.domain.model.configuration.valueObject.Survey
import com.selrevan.core.domain.model.configuration.valueObject.VSportConfig
import com.selrevan.core.domain.model.configuration.valueObject.VSportRegionSort
import com.selrevan.core.domain.model.configuration.valueObject.VideoOverlay
import com.selrevan.core.domain.model.configuration.valueObject.VideoOverlayButton
import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.core.domain.tools.toLocalEpochMilliseconds
import kotlinx.datetime.Clock

/**
 * Builds the complete Configuration in one expression. The surveys, sideMenu, productMenu, liveBg,
 * sport and liveOpptyFilters lists are mapped without null checks, but xtremePush.allowedEvents
 * becomes an empty list when null. finOperationsFilters is passed through unchanged. The changelog
 * also receives application.version so that it can drop entries above the installed version. The
 * liveBg and sport results are wrapped in LiveBgInfo and SportConfig through constructor
 * references.
 */
fun AppInfoResponse.toDomainConfiguration(): Configuration =
    Configuration(
        application = result
            .application
            .toDomainApplicationData(),
        server = result
            .config
            .server
            .toDomainServerConfiguration(),
        client = result
            .config
            .client
            .toDomainClientConfiguration(),
        xtremePushAllowedEvents = result
            .config
            .xtremePush
            .allowedEvents
            .orEmpty(),

        data = AppInfoDataConfiguration(
            surveys = result
                .config
                .surveys
                .map { it.toDomainSurvey() },
            sideCategories = result
                .config
                .sideMenu
                .map { it.toDomainSideCategory() },
            betGamesConfig = result
                .config
                .betgames
                .toDomainBetGamesConfig(),
            productMenuList = result
                .config
                .productMenu
                .map { it.toDomainProductMenu() },
            liveBGInfo = result
                .config
                .liveBg
                .map { it.toDomainLiveBgItem() }
                .let (::LiveBgInfo),
            sportConfig = result
                .config
                .sport
                .map { it.toDomainSportConfigItem() }
                .let (::SportConfig),
            vsportConfig = result
                .config
                .vsport
                .toDomainVsportConfig(),
            linksConfig = result
                .config
                .links
                .toDomainLinksConfig(result.config.linksOverride),
            liveOpptyFilters = result
                .config
                .liveOpptyFilters
                .toDomainOpptyLiveFilters(),
            menusConfig = result
                .config
                .menus
                .toDomainMenus(),
            finOperationsFilters = result.config.finOperationsFilters
        ),

        changelog = result
            .changelog
            .toDomainChangelog(result.application.version)
    )



// region Changelog
private fun List<AppInfoChangelog>.toDomainChangelog(
    version: String?,
): List<ApplicationChangelog> {

    // The version is compared as a single integer. A null or non-numeric version such as "1.2"
    // fails toIntOrNull and counts as 0.
    val appVersion = version?.toIntOrNull() ?: 0

    // Keeps only entries whose numeric version is at most the app's, in the original order with no
    // sorting. For app version "105" and entries "104", "105" and "106", the first two are kept.
    // An entry whose version is missing or non-numeric counts as 0 and passes whenever the app
    // version is 0 or more. Items keep their order field as given and are not sorted here.
    return filter { changelog ->
        appVersion >= (changelog.version?.toIntOrNull() ?: 0)
    }.map { changelog ->
        ApplicationChangelog(
            header = changelog.headerText,
            items = ChangeOnVersion(
                version = changelog.version.orEmpty(),
                date = changelog.date.orEmpty(),
                items = changelog.items.orEmpty().map { item ->
                    Change(
                        text = item.text,
                        textMark = item.markText,
                        markType = item.markType,
                        order = item.order,
                        permit = item.permit
                    )
                }
            )
        )
    }
}
// endregion

// region Application Data
private fun AppInfoApplication.toDomainApplicationData(): ApplicationData {
    // The build number is turned into text, and a null build becomes an empty string. minVer falls
    // back to "0" while version falls back to an empty string. apkSize and url are passed on as
    // they are, nulls included.
    return ApplicationData(
        build = this.build?.toString() ?: "",
        environment = this.environment ?: "",
        minVer = this.minVer ?: "0",
        version = this.version ?: "",
        apkSize = this.apkSize,
        url = this.url
    )
}
// endregion

// region Server Configuration
private fun DataServer.toDomainServerConfiguration(): ServerConfiguration {

    // The raw server time is parsed with withCorrection = true. If parseInstant returns null, the
    // current device time is used instead, so the configuration always has an Instant.
    val serverDateTime = serverDateTime
        .parseInstant(withCorrection = true)
        ?: Clock.System.now()

    return ServerConfiguration(
        apiServiceEnabled = serviceEnabled ?: true,
        apiServiceMessage = serviceMessage.orEmpty(),

        servers = connect
            ?.map { it.toDomainServer() }
            .orEmpty(),

        gameShowStartBefore = gameShowStartBefore,
        gameShowStartAfter = gameShowStartAfter,
        gameShowFinishAfter = gameShowFinishAfter,
        serverDateTime = serverDateTime,

        serverDateTimeDifference = (
            Clock.System.now().toLocalEpochMilliseconds()
                - serverDateTime.toEpochMilliseconds()
            ) / 1000
    )
}
// endregion

// region Server
private fun DataServerEnvironment.toDomainServer(): ServerItem = ServerItem(
    id = id,
    name = name,
    shortName = shortname,
    isTest = this.istest == "true",
    apiUrl = this.apiurl,
    liveUrl = this.liveurl,
    socketUrl = this.socketurl,
    accounts = accounts.map { it.toDomainAccount() }
)

/**
 * Copies account fields one to one. The API field pswd becomes password.
 */
private fun AppInfoAccount.toDomainAccount(): Account = Account(
    id = id,
    idServer = idServer,
    user = user,
    password = pswd,
    note = note
)
// endregion

// region Client Configuration
private fun AppInfoClient.toDomainClientConfiguration() = ClientConfiguration(
    bannerDefaultBGHome = bannerDefaultBGHome,
    bannerDefaultBGEsport = bannerDefaultBGEsport,
    disableGeoBlock = disableGeoBlock,
    liveDetailIntervalRefresh = liveDetailIntervalRefresh
        ?: 0,
    allowedNewChat = allowedNewChat,
    allowedNewVoucher = allowedNewVoucher,
    allowedBankAccountStsTechApi = allowedBankAccountStsTechApi,
    allowedBetBoosterPreMatch = allowedBetboosterPrematch,
    allowedBetBoosterLive = allowedBetboosterLive,
    allowedNewLogin = allowedNewLogin,
    allowedChat = allowedChat,
    allowedNewMyBets = allowedNewMyBets,
    allowedNewMyBets1585 = allowedNewMyBets_1585 ?: false,
    allowedMyBetsDb = allowedMyBetsDb,
    allowedPrivateMessagesHeader = allowedPrivateMessagesHeader,
    showHgblTracker = showHgblTracker,
    showBetRadarStream = showBetRadarStream,
    disablePermanentLogin = disablePernamentLogin,
    appMode = this.mode,
    sportsTileShowNewIcon = this.sportsTileShowNewIcon,
    welcomeOfferDurationDays = this.welcomeOfferDurationDays,
    temporaryAccountDateCheck = this.temporaryAccountDateCheck,
    multiWinMaxSplitsAllowed = this.multiwinMaxSplitsAllowed,

    finOperationsPageSize = finOperationsPageSize,
    ticketsMyBetsPageSize = ticketsMyBetsPageSize,

    allowedNewLoginDesign = allowedNewLoginDesign
)
// endregion

// region Surveys
private fun AppInfoSurvey.toDomainSurvey(): Survey = Survey(
    type = type.orEmpty(),
    url = url.orEmpty(),
    enabled = enabled ?: false,
    dateStart = dateStart,
    dateEnd = dateEnd,
    dateRestart = dateRestart,
    buildNumberStart = buildNumberStart ?: 0,
    webCaption = webCaption,
    caption = caption,
    title = title,
    subtitle = subtitle,
    button = button,
    daysDelay = daysDelay ?: 0,
    maxAttempts = maxAttempts ?: 0,
    secondOpinionDays = secondOpinionDays,
    firstAppearAfterNDays = firstAppearAfterNDays,
    firstAppearAfterNUses = firstAppearAfterNUses,
    darkMode = darkMode ?: false
)
// endregion

// region Side Menu
private fun AppInfoSideMenu.toDomainSideCategory(): SideCategory = SideCategory(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    pack = pack ?: -1,
    items = items.orEmpty().map { it.toDomainSideItem() },
    myAccountSecondaryItems = myAccountSecondaryItems.orEmpty().map { it.toDomainSideItem() },
    menuPrimaryItems = menuPrimaryItems.orEmpty().map { it.toDomainSideItem() },
    menuSecondaryItems = menuSecondaryItems.orEmpty().map { it.toDomainSideItem() }
)

/**
 * Converts one side-menu entry and is used for all four item lists of a SideCategory, each of
 * which becomes empty when null. A null id, name or icon becomes an empty string, type becomes 0,
 * and news and isHeaderHidden become false. A null show code is replaced by 0 before
 * SideItemShowState.parse, so the resulting state is whatever parse returns for 0.
 */
private fun AppInfoSideMenuItem.toDomainSideItem(): SideCategoryItem = SideCategoryItem(
    idText = this.id.orEmpty(),
    name = this.name.orEmpty(),
    desc = description,
    urlLogout = urlLogout,
    urlLogin = urlLogin,
    dateStart = dateStart,
    dateEnd = dateEnd,
    type = this.type ?: 0,
    news = news ?: false,
    show = SideItemShowState.parse(show ?: 0),
    isHeaderHidden = isHeaderHide ?: false,
    iconUrl = icon.orEmpty(),
)
// endregion

// region BetGames
private fun AppInfoBetgames.toDomainBetGamesConfig() = BetGamesConfig(
    betGamesApis = betGamesLeagues.orEmpty().map { it.toDomainBetGames() },
    betGamesEnabled = betGamesEnabled ?: true,
    betGamesMessage = betGamesMessage.orEmpty(),
    videoOverlayButtons = videoOverlayButtons.map { it.toDomainVideoOverlay() }
)

/**
 * Converts one league. A missing idLeague becomes -1 and a missing order becomes 0. The two
 * in-video box flags default to true, while visible and enabled default to false, so a league
 * without these fields is neither visible nor enabled yet still has its boxes on. Start and finish
 * times stay raw text. breakUrl is stored as mBreakUrl, and a null bundles list becomes empty.
 */
private fun AppInfoBetGamesLeague.toDomainBetGames(): BetGame = BetGame(
    name = name.orEmpty(),
    code = code.orEmpty(),
    idLeague = idLeague ?: -1,
    order = order ?: 0,
    cardBoxInVideo = cardBoxInVideo ?: true,
    oddBoxInVideo = oddBoxInVideo ?: true,
    visible = visible ?: false,
    enabled = enabled ?: false,
    url = url.orEmpty(),
    resultsUrl = resultsUrl.orEmpty(),
    streamUrl = streamUrl.orEmpty(),
    startTimeText = startTime.orEmpty(),
    finishTimeText = finishTime.orEmpty(),
    mBreakUrl = breakUrl.orEmpty(),
    bundles = bundles?.map { it.toDomainBundle() }.orEmpty()
)

/**
 * The API's oppty list is stored as oddIds. Both oddIds and cardPositions become empty lists when
 * the source is null, and a missing order becomes 0.
 */
private fun AppInfoBundle.toDomainBundle(): Bundle = Bundle(
    id = id.orEmpty(),
    name = name.orEmpty(),
    order = order ?: 0,
    showVideo = showVideo ?: false,
    oddIds = oppty.orEmpty(),
    cardPositions = cardPosition?.map { it.toDomainCardPosition() }.orEmpty()
)

/**
 * The API's vertical and horizontal percentages become the top and left margins. Every missing
 * value becomes 0.0, so a position with no data has zero height and width and zero margins.
 */
private fun AppInfoCardPosition.toDomainCardPosition(): CardPosition = CardPosition(
    heightPercentage = heightPercentage ?: 0.0,
    widthPercentage = widthPercentage ?: 0.0,
    marginPercentageTop = verticalPercentage ?: 0.0,
    marginPercentageLeft = horizontalPercentage ?: 0.0
)

private fun AppInfoVideoOverlay.toDomainVideoOverlay(): VideoOverlay = VideoOverlay(
    leagueId = leagueId,
    positions = positions.map { it.toDomainVideoOverlayButton() }
)

/**
 * The when is used as an expression with no else branch, so it must cover every variant. Adding a
 * new position subtype will stop it compiling until a branch is added. Only ClickableArea carries
 * height and width. Label and Value keep just groupId and the top and left margins. Arguments are
 * positional, so their order must match the VideoOverlayButton constructors.
 */
fun AppInfoVideoOverlayPosition.toDomainVideoOverlayButton(): VideoOverlayButton = when(this) {
    is AppInfoVideoOverlayPosition.ClickableArea -> VideoOverlayButton.ClickableArea(
        groupId,
        heightPercentage,
        widthPercentage,
        marginPercentageTop,
        marginPercentageLeft
    )

    is AppInfoVideoOverlayPosition.Label -> VideoOverlayButton.Label(
        groupId, marginPercentageTop, marginPercentageLeft
    )

    is AppInfoVideoOverlayPosition.Value -> VideoOverlayButton.Value(
        groupId, marginPercentageTop, marginPercentageLeft
    )
}
// endregion

// region Product Menu
fun AppInfoProductMenu.toDomainProductMenu(): ProductMenuItem = ProductMenuItem(
    idText = id.orEmpty(),
    name = title.orEmpty(),
    markText = markText.orEmpty(),
    markTextColor = markTextColor.orEmpty(),
    markColor = markColor.orEmpty(),
    order = order ?: 0,
    showCount = ProductMenuItem.Visibility.parseFromId(
        showCount ?: ProductMenuItem.Visibility.LoginLogout.id,
    ),
    dateStart = dateStart.orEmpty(),
    dateEnd = dateEnd.orEmpty(),
    urlLogout = urlLogout.orEmpty(),
    urlLogin = urlLogin.orEmpty(),
    type = this.type ?: 0,
    isHeaderHide = isHeaderHide ?: false,
    iconUrl = icon.orEmpty()
)
// endregion

// region Live Background
private fun AppInfoLiveBg.toDomainLiveBgItem(): LiveBgItem = LiveBgItem(
    title = title.orEmpty(),
    backgroundLink = backgroundLink.orEmpty(),
    gameId = eventId ?: 0,
    leagueName = leagueId.orEmpty(),
    regionName = leagueCountry.orEmpty(),
    leagueSport = leagueSport.orEmpty(),
    sportCode = sportId.orEmpty(),
    iconUrl = backgroundLink.orEmpty()
)
//endregion

// region Sport Configuration
private fun AppInfoSport.toDomainSportConfigItem(): SportConfigItem = SportConfigItem(
    sport_code = sportCode.orEmpty(),
    live_stream_show = liveStreamShow ?: true,
    live_stream_public = liveStreamPublic ?: false,
    bet_booster_show = betBoosterShow ?: false
)
//endregion

//region Vsport Configuration
private fun AppInfoVsport.toDomainVsportConfig(): VSportConfig = VSportConfig(
    order = vsportRegionSort.orEmpty().map { it.toDomainVsportRegionSort() },
    enabled = vsportEnabled ?: false,
    message = vsportMessage.orEmpty(),
    disabledIds = vsportRegionHide.orEmpty(),
    tutorialNew = vsportTutorialNew ?: false
)

/**
 * Defaults for one virtual-sport region: sort and sumRoundCount become 0, sideBetsCountShow
 * becomes false, and bundleSort and code become empty.
 */
private fun AppInfoVsportRegionSort.toDomainVsportRegionSort(): VSportRegionSort = VSportRegionSort(
    sort = sort ?: 0,
    bundleSort = bundleSort.orEmpty(),
    code = code.orEmpty(),
    sideBetsCountShow = sideBetsCountShow ?: false,
    sumRoundCount = sumRoundCount ?: 0
)
//endregion

//region Link Configuration
private fun Map<String, String>.toDomainLinksConfig(overrides: List<AppInfoLinksOverride>?): LinksConfig = LinksConfig(
    betting = toDomainLink(StandardLinkType.Betting, overrides),
    baseApi = toDomainLink(StandardLinkType.BaseApi, overrides),
    live = toDomainLink(StandardLinkType.Live, overrides),
    liveSocket = toDomainLink(StandardLinkType.LiveSocket, overrides),
    clientInfoSocket = toDomainLink(StandardLinkType.ClientInfoSocket, overrides),
    redirect = toDomainLink(StandardLinkType.Redirect, overrides),
    spoon = toDomainLink(StandardLinkType.Spoon, overrides),
    storage = toDomainLink(StandardLinkType.Storage, overrides),
    matchStatistics = toDomainLink(StandardLinkType.MatchStatistics, overrides),
    webStream = toDomainLink(StandardLinkType.WebStream, overrides),
    virtualSportsBase = toDomainLink(StandardLinkType.VirtualSportsBase, overrides),
    vfLiveAitCloud = toDomainLink(StandardLinkType.VfLiveAitCloud, overrides),
    vblLiveAitCloud = toDomainLink(StandardLinkType.VblLiveAitCloud, overrides),
    liveAitCloud = toDomainLink(StandardLinkType.LiveAitCloud, overrides),
    cloudLogging = toDomainLink(StandardLinkType.CloudLogging, overrides),
    recommendations = toDomainLink(StandardLinkType.Recommendations, overrides),
    betBooster = toDomainLink(StandardLinkType.BetBooster, overrides),
    featuredEvents = toDomainLink(StandardLinkType.FeaturedEvents, overrides),
    cmsContent = toDomainLink(StandardLinkType.CmsContent, overrides),
    sportIcon = toDomainLink(StandardLinkType.SportIcon, overrides),
    regionIcon = toDomainLink(StandardLinkType.RegionIcon, overrides),
    bintu = toDomainLink(StandardLinkType.Bintu, overrides),
    socialApi = toDomainLink(StandardLinkType.SocialApi, overrides),
    cashOutRules = toDomainLink(StandardLinkType.CashOutRules, overrides),
    chat = toDomainLink(StandardLinkType.Chat, overrides),
    chat02 = toDomainLink(StandardLinkType.Chat02, overrides),
    forgottenPassword = toDomainLink(StandardLinkType.ForgottenPassword, overrides),
    homeFooter = toDomainLink(StandardLinkType.HomeFooter, overrides),
    myBonuses = toDomainLink(StandardLinkType.MyBonuses, overrides),
    bonusSerie = toDomainLink(StandardLinkType.BonusSerie, overrides),
    bonusSerieSocket = toDomainLink(StandardLinkType.BonusSerieSocket, overrides),
    payoutInfo = toDomainLink(StandardLinkType.PayoutInfo, overrides),
    paywall = toDomainLink(StandardLinkType.Paywall, overrides),
    privateMessages = toDomainLink(StandardLinkType.PrivateMessages, overrides),
    privateMessagesSocket = toDomainLink(StandardLinkType.PrivateMessagesSocket, overrides),
    registration = toDomainLink(StandardLinkType.Registration, overrides),
    statistics = toDomainLink(StandardLinkType.Statistics, overrides),
    newVerification = toDomainLink(StandardLinkType.NewVerification, overrides),
    withdrawals = toDomainLink(StandardLinkType.Withdrawals, overrides),
    twain = toDomainLink(StandardLinkType.Twain, overrides),
    betGamesFaq = toDomainLink(StandardLinkType.BetGamesFaq, overrides),
    links = toDomainDynamicLinks(overrides),
    sourceOfMoney = toDomainLink(StandardLinkType.SourceOfMoney, overrides),
    marketingConsent = toDomainLink(StandardLinkType.MarketingConsent, overrides),
    betBuilderRegulations = toDomainLink(StandardLinkType.BetBuilderRegulations, overrides),
    personalData = toDomainLink(StandardLinkType.PersonalData, overrides),
    formatSpecificRegionIcon = toDomainLink(StandardLinkType.FormatSpecificRegionIcon, overrides),
)

/**
 * Every map entry whose key is not a StandardLinkType key becomes a dynamic link, keyed by that
 * map key. Each Link receives one LinkOverride per override, holding that override's URL for the
 * same key, or null when the override lacks the key. overrideUrls is null when overrides is null.
 * For example, with keys "betting" and "promo" and two overrides where only the first defines
 * "promo", the result has a single "promo" entry with override URLs [first's value, null].
 * associateBy uses the key set just above from the map entry.
 */
private fun Map<String, String>.toDomainDynamicLinks(
    overrides: List<AppInfoLinksOverride>?,
): Map<String, Link> =
    filter { (key, _) -> !StandardLinkType.exists(key) }
        .map { (key, value) ->
            Link(
                key = key,
                url = value,
                overrideUrls = overrides?.map {
                    // Override entries follow the order of the overrides list, so an index in
                    // overrideUrls matches an index in the response's linksOverride.
                    LinkOverride(
                        name = it.name,
                        url = it.links[key],
                    )
                }
            )
        }
        .associateBy { it.key!! }

/**
 * Resolves one standard link. It uses the map value under linkType.key and falls back to
 * linkType.default when the key is absent. Unlike dynamic links, no key is set on the resulting
 * Link. Overrides are handled the same way as for dynamic links: one LinkOverride per override,
 * with a null url where the override has no entry for linkType.key.
 */
private fun Map<String, String>.toDomainLink(
    linkType: StandardLinkType,
    overrides: List<AppInfoLinksOverride>?
): Link = Link(
    url = this[linkType.key] ?: linkType.default,
    overrideUrls = overrides?.map {
        // An override that leaves out this link still adds an entry with a null url, so the list
        // length always equals the number of overrides.
        LinkOverride(
            name = it.name,
            url = it.links[linkType.key]
        )
    }
)
//endregion

// region Oppty Live Filters
private fun List<AppInfoLiveOpptyFilter>.toDomainOpptyLiveFilters(): List<OpptyLiveFilter> = mapNotNull { filter ->
    val sportCode = filter.sportCode ?: return@mapNotNull null
    // Filters without a sportCode are dropped by the early return inside mapNotNull, so the result
    // can be shorter than the input. A null items list becomes empty.
    OpptyLiveFilter(
        sportCode = sportCode,
        items = filter.items?.map {
            // Item fields are copied unchanged, with no defaults, so any nulls in the response
            // carry over into the domain item.
            OpptyLiveFilterItem(
                name = it.name,
                order = it.order,
                opptyTypes = it.opptyTypes,
                oddNames = it.oddNames
            )
        }.orEmpty()
    )
}
// endregion
