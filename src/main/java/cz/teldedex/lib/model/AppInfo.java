/*
 * Holds the app's context configuration, copied from an API adapter into public fields that the
 * rest of the app reads directly. parseFrom runs a fixed series of fill steps, each replacing one
 * group of fields, and then sets isParsed. In kiosk mode it skips the menu, betgame, survey and
 * product-menu steps, so those fields keep their earlier values. The lookup methods then work on
 * the stored lists and maps: live-filter settings pick a main oppty for matches, the server list
 * maps ids and positions to names and modes, and the product menu decides tile visibility. One
 * fill step also starts an asynchronous banner download that updates a field and a stored setting
 * after parseFrom has returned.
 */
package cz.teldedex.lib.model;

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant;
import com.selrevan.tool.survey.SurveyConfig;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.anticorruption.AppInfoAnticorruptionAdapter;
import cz.teldedex.lib.api.TaskRunner;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.menu.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Model pro uložení informací o kontextu webu
 */
public class AppInfo extends EntityItem {

    /**
     * ID type sportu - Offered (prematch)
     */
    public static final String SPORT_ID = "sports_offert";

    /**
     * Becomes true only as the last statement of parseFrom, so it stays false if any fill step
     * throws.
     */
    public boolean isParsed = false;

    // server
    public boolean apiServiceEnabled = true;
    public boolean geolocationBlock = true;
    public String geolocationIsoCode = "";
    public String geolocationRedirect = "";
    public String apiServiceMessage = "";
    public boolean vSportEnabled = true;
    public boolean vSport3Enabled = false;
    public String vSportMessage = "";
    /**
     * Local path of a downloaded banner. It is read from stored settings in fillClient and
     * replaced when the download of bannerDefaultBGHome finishes, which is a server value, not a
     * path.
     */
    public String bannerDefaultBGHomePath = "";
    public String bannerDefaultBGEsportPath = "";
    public boolean betGamesEnabled = true;
    public boolean betGames30Enabled = false;
    public String betGamesMessage = "";

    // menu
    public ArrayList<SideCategoryMenu> sideCategory = new ArrayList<>();
    public ArrayList<MenuItem> myAccountSecondaryItems = new ArrayList<>();
    public ArrayList<MenuItem> menuPrimaryItems = new ArrayList<>();
    public ArrayList<MenuItem> menuSecondaryItems = new ArrayList<>();
    public ArrayList<Integer> vSportsIdDisabled = new ArrayList<>();
    public ArrayList<String> sportsTileShowNewIcon = new ArrayList<>();

    // xtremepush
    public ArrayList<String> allowedEvents = new ArrayList<>();

    // oppty filters
    public HashMap<String, ArrayList<OpptyLiveFilterItem>> opptyLiveFilters = new HashMap<>();

    // product menu
    public ArrayList<ProductMenuItem> productMenuItems = new ArrayList<>();

    // vsport interface list
    public VsportRegionSortList vSportOrder = new VsportRegionSortList();

    // servers
    public ArrayList<ConnectItem> servers = new ArrayList<>();

    // betgames
    public ArrayList<BetGame> betGames = new ArrayList<>();

    // surveys
    public ArrayList<SurveyConfig> surveys = new ArrayList<>();

    // sport server config
    public SportConf sportConf = new SportConf();
    /**
     * Like most fields in this class, parseFrom replaces this reference instead of updating the
     * object, so a reference kept by another object does not see the new data.
     */
    public OfferedInfo offeredInfo = new OfferedInfo();
    public LiveBgInfo liveBgInfo = new LiveBgInfo();

    // client
    public boolean vsportTutorialNew = false;

    // remote config
    public boolean disableGeoBlock = false;
    public boolean showHgblTracker = true;
    public boolean showBetRadarStream = false;
    public int liveDetailIntervalRefresh = 0;
    public boolean cashoutUIRefresh = false;
    public boolean allowedClarity = false;
    public long activeTicketRefreshInterval = 0;
    public boolean allowedChat = true;
    public boolean allowedBetbuilder = true;
    public boolean allowedTopMenuBonuses = true;
    public boolean allowedNewChat = false;
    public boolean allowedNewVoucher = false;
    public boolean allowedNewLogin = false;
    public boolean allowedBetboosterPrematch = false;
    public boolean allowedBetboosterLive = false;
    public boolean allowedNewTopListItems = false;
    public boolean allowedMyBetsDb = false;
    public boolean allowedChat02 = false;
    public boolean allowedNewClientInfo = true;
    public boolean allowedNewNotify = false;
    public boolean allowMultiwin = true;
    public boolean allowMultiwinV2 = false;
    public String multiwinNotificationText1 = "";
    public String multiwinNotificationText2 = "";
    public boolean allowTwain = false;
    public boolean surveyBetslipEnabled = false;
    public boolean allowedRatingBottomSheet = false;
    public boolean allowedNewMyAccount = false;
    public boolean allowedNewSettings = false;
    public boolean allowedNewRGLimits = false;
    public boolean allowedFakeDoorAI = false;
    public boolean allowedHybridDashboard = true;
    public boolean allowedNewLoginDesign = false;
    /**
     * Starts from the adapter's INITIAL constant so links is non-null before parsing, then
     * fillLinks replaces it.
     */
    public AppInfoLinks links = AppInfoLinks.Companion.getINITIAL();
    public boolean showBetGamesBaccaratNewDownBg = false;
    public boolean showBetGamesPoker6PlusNewDownBg = false;
    public boolean allowedNewFinOperations = false;
    public boolean allowedWinningNotification = false;
    public boolean allowedNewUpdate = false;
    public boolean allowedPrivateMessagesHeader = false;
    public boolean allowedResponsibleGamingNative = false;
    public boolean disablePernamentLogin = false;
    public String appMode = "";
    public String bannerDefaultBGHome = "";
    public String bannerDefaultBGEsport = "";
    public long serverTimeDiference = 0;
    public String serverDateTime = "";
    public boolean showGenericNotification = false;
    public String genericNotificationText = "";
    /**
     * Stays null until parseFrom has run, so readers must handle null before the first parse.
     */
    public DashboardVariant dashboardVariant = null;
    public Map<DashboardVariant, Integer> dashboardVariantDistribution = null;
    /**
     * -1 is the default until fillRemoteConfig supplies a value.
     */
    public int oneTrustLatestBuild = -1;
    public boolean oneTrustEnabled = false;
    public boolean cashoutUIv2 = false;

    /**
     * These three defaults are read from integer resources when the object is built, so
     * LibMain.setting must already be set up at that point. fillServer then overwrites them with
     * server values.
     */
    public int gameShowStartBefore = LibMain.setting.getInteger(cz.teldedex.lib.R.integer.lib_live_active_start_minutes_before);
    public int gameShowStartAfter = LibMain.setting.getInteger(cz.teldedex.lib.R.integer.lib_live_active_start_minutes_after);
    public int gameShowFinishAfter = LibMain.setting.getInteger(cz.teldedex.lib.R.integer.lib_live_active_ended_minutes_after);
    public int welcomeOfferDurationDays = 0;
    public int multiwinMaxSplitsAllowed = 100;
    /**
     * Comma-separated list of two-digit client id endings used by cashoutCalculAllow. The empty
     * default makes that check return false.
     */
    public String cashoutCalculAllowMask = "";
    public int cashoutCalculPremTime = 0;
    public int cashoutCalculLiveTime = 0;
    public boolean captchaLoginEnabled = false;
    public boolean allowedNewHeaderDesign = false;
    public boolean allowedGrayOutPerOdd = false;
    public boolean allowedBetgamesFastBet = false;
    public boolean allowedRecommendationForYou = false;
    public LiveFavouritesVariant liveFavouriteSectionVariant = LiveFavouritesVariant.A;
    public boolean allowedVerificationV2 = false;

    /**
     * Kontrola zda uživatel spadá do výluky pro 'Spuštění výpočtu parciálního cashoutu'
     * (poslední dvě číslice id klienta musí být v masce)
     *
     * @return true pokud je uživatel povolený
     */
    public boolean cashoutCalculAllow() {
        // Any NumberFormatException, whether from the client id or from any mask entry, ends the
        // check with false. Entries after a bad one are not tried, and entries are not trimmed, so
        // "12, 57" fails on " 57".
        try {
            long lastUser = Long.parseLong(LibMain.data.clientInfo.idClient);
            // An empty mask splits into a single empty string, and parseInt on that throws, so the
            // result is false.
            String[] split = cashoutCalculAllowMask.split(",");
            for (String s : split) {
                int num = Integer.parseInt(s);
                // Compares the last two digits. For example, with id 123457 and mask "12,57",
                // 123457 % 100 = 57, which matches the second entry. A mask entry "07" parses to 7
                // and matches id 100007.
                if (((lastUser % 100) == num)) {
                    return true;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return false;
    }

    /**
     * Načtení dat z adaptéru AppInfo
     *
     * @param src zdrojové data z API
     */
    public void parseFrom(AppInfoAnticorruptionAdapter src) {
        // Order matters. fillRemoteConfig runs after fillClient and assigns several of the same
        // flags again from the same adapter getters, so its values are the ones kept.
        fillLinks(src);
        fillServer(src);
        fillClient(src);
        fillXtremePush(src);
        // In kiosk mode the side menu, betgames, surveys and product menu are not loaded. isEmpty
        // and the tile checks test for kiosk mode themselves for this reason.
        if (!LibMain.envrs.isKioskMode) {
            fillMenuApiList(src);
            fillBetgamesApiList(src);
            fillSurveysApiList(src);
            fillProductMenu(src);
        }
        fillLiveBgApiList(src);
        fillSportApiList(src);
        fillVsportApiList(src);
        fillOpptyLiveFilters(src);
        fillRemoteConfig(src);
        // Set only after every fill step has returned, but the banner download started in
        // fillClient may still be running.
        isParsed = true;
    }

    /**
     * Vrací list nastavení LIVE filtrů dle region/sport, kterého je match součástí, jinak null
     *
     * @param region z něhož se setting chce získat
     * @return seznam s nastavením LIVE filtrů pro předaný sport nebo region, jinak null
     */
    public ArrayList<OpptyLiveFilterItem> getOpptyLiveFilters(EntityItem region) {
        // The map key is the code of a sport or of a region. Any other entity type, a null
        // argument or a code with no entry gives null.
        if (region instanceof SportItem) {
            return opptyLiveFilters.get(((SportItem) region).code);
        } else if (region instanceof RegionItem) {
            return opptyLiveFilters.get(((RegionItem) region).code);
        }
        return null;
    }

    /**
     * Nastaví listu z nastavení mainOppty pro daný filter
     *
     * @param filter     z nastavení first available oppty
     * @param leagueList list ligových výpisů
     */
    public void setOpptyLiveFiltersLeagues(OpptyLiveFilterItem filter, LeagueList leagueList) {
        // A null league list does nothing. For every non-null match the old mainOppty is cleared
        // first. A null filter therefore leaves all matches without one.
        if (leagueList != null) {
            for (LeagueItem leagueItem : leagueList) {
                for (MatchItem matchItem : leagueItem.matches) {
                    if (matchItem != null) {
                        matchItem.mainOppty = null;
                        if (filter != null) {
                            // Tries the filter's oppty types in their listed order and keeps the
                            // first one that has an active oppty. For example, with types [3, 7]
                            // and no active type 3, type 7 is chosen. If none match, mainOppty
                            // stays null.
                            for (long opptyType : filter.opptyTypes) {
                                OpptyItem opptyItem = matchItem.opptyItems.getFirstActiveType(opptyType);
                                if (opptyItem != null) {
                                    matchItem.mainOppty = opptyItem;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nastaví listu z nastavení mainOppty - první možný v setu opptyTypes (dle regionu/sportu)
     */
    public void setMainOpptyLive(MatchList matchList) {
        // Unlike setOpptyLiveFiltersLeagues, each match looks up its own filter list, and only the
        // first filter in that list is used.
        for (MatchItem matchItem : matchList) {
            if (matchItem != null) {
                matchItem.mainOppty = null;
                // Esport matches take their settings from the league's region. All other matches
                // take them from their sport, which matches the two key kinds accepted by
                // getOpptyLiveFilters.
                EntityItem region = matchItem.isEsport() ? matchItem.league.region : matchItem.getSport();
                ArrayList<OpptyLiveFilterItem> filters = getOpptyLiveFilters(region);
                // With no settings for the region or sport, the match keeps the null mainOppty set
                // just above.
                if (filters != null && !filters.isEmpty()) {
                    for (long opptyType : filters.get(0).opptyTypes) {
                        OpptyItem opptyItem = matchItem.opptyItems.getFirstActiveType(opptyType);
                        if (opptyItem != null) {
                            matchItem.mainOppty = opptyItem;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Nastaví listu z nastavení mainOppty - první možný v setu opptyTypes (dle regionu/sportu)
     */
    public void setMainOpptyLiveMatch(MatchItem matchItem) {
        // Single-match form of setMainOpptyLive, using the same steps. Change both together so
        // list and single-match updates choose the same oppty. A null match does nothing.
        if (matchItem != null) {
            matchItem.mainOppty = null;
            EntityItem region = matchItem.isEsport() ? matchItem.league.region : matchItem.getSport();
            ArrayList<OpptyLiveFilterItem> filters = getOpptyLiveFilters(region);
            if (filters != null && !filters.isEmpty()) {
                for (long opptyType : filters.get(0).opptyTypes) {
                    OpptyItem opptyItem = matchItem.opptyItems.getFirstActiveType(opptyType);
                    if (opptyItem != null) {
                        matchItem.mainOppty = opptyItem;
                        break;
                    }
                }
            }
        }
    }

    private void fillOpptyLiveFilters(AppInfoAnticorruptionAdapter src) {
        // Replaces the whole map, so filters from an earlier parse that the adapter no longer
        // returns are dropped.
        opptyLiveFilters = src.getOpptyLiveFilters();
    }

    private void fillLinks(AppInfoAnticorruptionAdapter src) {
        links = src.getLinks();
    }

    private void fillServer(AppInfoAnticorruptionAdapter src) {
        apiServiceEnabled = src.getApiServiceEnabled();
        apiServiceMessage = src.getApiServiceMessage();
        servers = src.getServers();
        // Replaces the resource defaults that were set when the object was built.
        gameShowStartBefore = src.getGameShowStartBefore();
        gameShowStartAfter = src.getGameShowStartAfter();
        gameShowFinishAfter = src.getGameShowFinishAfter();
        serverDateTime = src.getServerDateTime();
        // The adapter getter name differs in spelling from the field name. The field keeps its
        // existing spelling.
        serverTimeDiference = src.getServerTimeDifference();
    }

    private void fillClient(AppInfoAnticorruptionAdapter src) {
        // Loads paths saved by earlier downloads first, so a banner is available before, or
        // without, a new download. The same keys are written in the callback below.
        bannerDefaultBGHomePath = LibMain.setting.loadString("defaultBannerHomePath", "", false);
        bannerDefaultBGEsportPath = LibMain.setting.loadString("defaultBannerEsportPath", "", false);
        disableGeoBlock = src.getDisableGeoBlock();
        liveDetailIntervalRefresh = src.getLiveDetailIntervalRefresh();
        allowedNewChat = src.getAllowedNewChat();
        allowedNewLogin = src.getAllowedNewLogin();
        allowedNewLoginDesign = src.getAllowedNewLoginDesign();
        allowedNewVoucher = src.getAllowedNewVoucher();
        allowedBetboosterPrematch = src.getAllowedBetboosterPrematch();
        allowedBetboosterLive = src.getAllowedBetboosterLive();
        allowedChat = src.getAllowedChat();
        allowedNewNotify = src.getAllowedNewNotify();
        allowedMyBetsDb = src.getAllowedMyBetsDb();
        allowedChat02 = src.getAllowedChat02();
        allowedPrivateMessagesHeader = src.getAllowedPrivateMessagesHeader();
        showHgblTracker = src.getShowHgblTracker();
        showBetRadarStream = src.getShowBetRadarStream();
        disablePernamentLogin = src.getDisablePernamentLogin();
        appMode = src.getAppMode();
        // The mode is also pushed into the environment object, not only stored here.
        LibMain.envrs.setAppMode(appMode);
        sportsTileShowNewIcon = src.getSportsTileShowNewIcon();

        bannerDefaultBGHome = src.getBannerDefaultBGHome();
        // A download starts only when the server sends a non-empty banner value. Otherwise the
        // stored path stays.
        if (Func.isNoEmpty(bannerDefaultBGHome)) {
            TaskRunner taskBGHomeFromServer = new TaskRunner();
            // The download runs through TaskRunner and its result arrives in the callback later.
            // Code that reads bannerDefaultBGHomePath right after parseFrom may still see the old
            // stored path.
            taskBGHomeFromServer.executeAsync(() -> LibMain.server.downloadImage(bannerDefaultBGHome), new TaskRunner.Callback<String>() {
                @Override
                public void onComplete(String result) {
                    Timber.tag("[BANNER]").d("bannerDefaultBGHome: %s", result);
                    // An empty result keeps the previous path and stored setting. A non-empty one
                    // updates both, so the next fillClient call loads it at once.
                    if (Func.isNoEmpty(result)) {
                        bannerDefaultBGHomePath = result;
                        LibMain.setting.saveString("defaultBannerHomePath", bannerDefaultBGHomePath, false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, and the previous path stays in place.
                    Timber.tag("[BANNER]").e(e);
                }
            });
        }

        welcomeOfferDurationDays = src.getWelcomeOfferDurationDays();
        multiwinMaxSplitsAllowed = src.getMultiwinMaxSplitsAllowed();
        dashboardVariant = src.getDashboardVariant();
        dashboardVariantDistribution = src.getDashboardVariantDistribution();
    }

    private void fillXtremePush(AppInfoAnticorruptionAdapter src) {
        allowedEvents = src.getXtremePushAllowedEvents();
    }

    private void fillSurveysApiList(AppInfoAnticorruptionAdapter src) {
        surveys = src.getSurveys();
    }

    private void fillProductMenu(AppInfoAnticorruptionAdapter src) {
        productMenuItems = src.getProductMenuItems();
    }

    private void fillBetgamesApiList(AppInfoAnticorruptionAdapter src) {
        betGames = src.getBetGames();
        betGamesEnabled = src.getBetGamesEnabled();
        betGames30Enabled = src.getBetGames30Enabled();
        betGamesMessage = src.getBetGamesMessage();
    }

    private void fillSportApiList(AppInfoAnticorruptionAdapter src) {
        sportConf = src.getSportConfig();
    }

    private void fillVsportApiList(AppInfoAnticorruptionAdapter src) {
        vSportEnabled = src.getVSportEnabled();
        vSport3Enabled = src.getVSport3Enabled();
        vSportMessage = src.getVSportMessage();
        // Unlike the other list fields, vSportOrder is cleared and refilled in place. A reference
        // to this object taken earlier therefore sees the new order.
        vSportOrder.clear();
        vSportOrder.addAll(src.getVSportOrder());
        vSportsIdDisabled = src.getVSportDisabledIds();
        vsportTutorialNew = src.getVSportTutorialNew();
    }

    private void fillLiveBgApiList(AppInfoAnticorruptionAdapter src) {
        liveBgInfo = src.getLiveBgInfo();
    }

    private void fillMenuApiList(AppInfoAnticorruptionAdapter src) {
        sideCategory = src.getSideMenu();
        myAccountSecondaryItems = src.getMyAccountSecondaryItems();
        menuPrimaryItems = src.getMenuPrimaryItems();
        menuSecondaryItems = src.getMenuSecondaryItems();
    }

    private void fillRemoteConfig(AppInfoAnticorruptionAdapter src) {
        // This is the last fill step in parseFrom. Its assignments of flags also set in
        // fillClient, such as the betbooster flags and welcomeOfferDurationDays, are the ones that
        // stay.
        allowedClarity = src.getAllowedClarity();
        activeTicketRefreshInterval = src.getActiveTicketRefreshInterval();
        allowedTopMenuBonuses = src.getAllowedTopMenuBonuses();
        allowedBetboosterLive = src.getAllowedBetboosterLive();
        allowedBetboosterPrematch = src.getAllowedBetboosterPrematch();
        allowedNewTopListItems = src.getAllowedNewTopListItems();
        allowedResponsibleGamingNative = src.getAllowedResponsibleGamingNative();
        allowedMyBetsDb = src.getAllowedMyBetsDb();
        allowedChat02 = src.getAllowedChat02();
        allowedBetbuilder = src.getAllowedBetbuilder();
        allowedNewClientInfo = src.getAllowedNewClientInfo();
        allowedNewNotify = src.getAllowedNewNotify();
        allowedNewFinOperations = src.getAllowedNewFinOperations();
        allowedWinningNotification = src.getAllowedWinningNotification();
        allowedNewUpdate = src.getAllowedNewUpdate();
        allowMultiwin = src.getAllowMultiwin();
        allowMultiwinV2 = src.getAllowMultiwinV2();
        multiwinNotificationText1 = src.getMultiwinNotificationText1();
        multiwinNotificationText2 = src.getMultiwinNotificationText2();
        allowTwain = src.getAllowTwain();
        allowedRatingBottomSheet = src.getAllowedRatingBottomSheet();
        welcomeOfferDurationDays = src.getWelcomeOfferDurationDays();
        surveyBetslipEnabled = src.getSurveyBetslipEnabled();
        showBetGamesPoker6PlusNewDownBg = src.getShowBetGamesPoker6PlusNewDownBg();
        showBetGamesBaccaratNewDownBg = src.getShowBetGamesBaccaratNewDownBg();
        cashoutCalculAllowMask = src.getCashoutCalculAllowMask();
        cashoutCalculPremTime = src.getCashoutCalculPremTime();
        cashoutCalculLiveTime = src.getCashoutCalculLiveTime();
        cashoutUIv2 = src.getCashoutUIv2();
        allowedGrayOutPerOdd = src.getAllowedGrayOutPerOdd();
        allowedNewHeaderDesign = src.getAllowedNewHeaderDesign();
        allowedBetgamesFastBet = src.getAllowedBetgamesFastBet();
        liveFavouriteSectionVariant = src.getLiveFavouriteSectionVariant();
        oneTrustLatestBuild = src.getOneTrustLatestBuild();
        oneTrustEnabled = src.getOneTrustEnabled();
        captchaLoginEnabled = src.getCaptchaLoginEnabled();
        allowedNewMyAccount = src.getAllowedNewMyAccount();
        allowedNewSettings = src.getAllowedNewSettings();
        allowedNewRGLimits = src.getAllowedNewRGLimits();
        allowedRecommendationForYou = src.getAllowedRecommendationForYou();
        allowedFakeDoorAI = src.getAllowedFakeDoorAI();
        allowedVerificationV2 = src.getAllowedVerificationV2();
        cashoutUIRefresh = src.getCashoutUIRefresh();
        allowedHybridDashboard = src.getAllowedHybridDashboard();
    }

    /**
     * Vyhledá betgame podle id ligy
     *
     * @param idLeague id hledané ligy
     * @return nalezená hra, nebo null
     */
    public BetGame getBetgameByLeagueId(long idLeague) {
        // Linear search that returns the first betgame whose league id matches.
        for (BetGame g : betGames) {
            if (g.id_league == idLeague) {
                return g;
            }
        }
        return null; // not found
    }

    /**
     * Získá pole jmen serverů
     *
     * @return pole s jmény serverů
     */
    public String[] getServerNameList() {
        // Keeps the order of servers, so an index in this array is the same position used by
        // getPosServer and getAppMode(int).
        String[] a = new String[servers.size()];
        for (int i = 0; i < servers.size(); i++) {
            a[i] = servers.get(i).name;
        }
        return a;
    }

    /**
     * Získá server dle id
     *
     * @param id hledané id serveru
     * @return nalezený server, nebo výchozí první server, pokud nenajde hledaný
     */
    public ConnectItem getServerById(String id) {
        // Falls back to the first server when no id matches. With an empty servers list,
        // servers.get(0) throws IndexOutOfBoundsException, so at least one server must be loaded.
        for (ConnectItem server : servers) {
            if (server.id.equals(id)) {
                return server;
            }
        }
        return servers.get(0);
    }

    /**
     * Získá pozici v listu serverů podle id
     *
     * @param id hledané id serveru
     * @return pozice serveru pokud jej nalezne nebo prvek úplně první (0)
     */
    public int getPosServer(String id) {
        // Returns 0 when nothing matches, the same position as getServerById's fallback, so both
        // point to the first server.
        for (int i = 0; i < servers.size(); i++) {
            if (servers.get(i).id.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Získá krátký název aplikačního modu dle pozice serveru v seznamu serverů
     *
     * @param posApiServer pozice serveru v seznamu serverů
     * @return žádaný mod, nebo PROD v případě, že nic nenajde
     */
    public String getAppMode(int posApiServer) {
        // Out-of-range positions give "PROD". For example, with three servers, position 3 or -1
        // returns "PROD", and position 1 returns the second server's shortName.
        if (posApiServer >= 0 && posApiServer < servers.size()) {
            return servers.get(posApiServer).shortName;
        }
        return "PROD";
    }

    /**
     * Získá krátký název aplikačního modu dle ID hledaného serveru
     *
     * @param id serveru
     * @return žádaný mod, nebo PROD v případě, že nic nenajde
     */
    public String getAppModeById(String id) {
        // Same fallback as getAppMode(int), but it searches by id instead of by index.
        for (ConnectItem server : servers) {
            if (server.id.equals(id)) {
                return server.shortName;
            }
        }
        return "PROD";
    }

    /**
     * Test, zda kategorie při parsování API neměly žádnou úspěšně načtenou položku
     *
     * @return true, pokud nemá žádnou položku
     */
    public boolean isEmpty() {
        // Kiosk mode never loads the side menu, so an empty list there says nothing about parsing
        // and the check always reports not empty.
        if (LibMain.envrs.isKioskMode) {
            return false;
        }
        return sideCategory.isEmpty();
    }

    /**
     * Kontrola, jestli je daný dlaždice nastavena jako povolený nebo zakázaný v product menu
     *
     * @param idText identifikátor czlačítka, především product, třeba VIRTUALS, CASINO, GAMES...
     */
    public boolean isTileAllowed(String idText) {
        // Only the first product-menu item with a matching idText decides. Type 5 or 8 allows the
        // tile, and any other type blocks it. An idText with no item is allowed.
        if (LibMain.envrs.isKioskMode) return true;  // můžu, vždy
        for (ProductMenuItem productMenuItem : productMenuItems) {
            if (productMenuItem.idText.equals(idText)) {
                if (productMenuItem.type != 5 &&
                        productMenuItem.type != 8) {
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Kontrola, jestli je daný dlaždice nastavena na forceHide
     *
     * @param idText identifikátor czlačítka, především product, třeba VIRTUALS, CASINO, GAMES...
     */
    public boolean isTileForceHide(String idText) {
        // Unlike isTileAllowed, this scans every item and skips null entries. Any matching item of
        // type 7 or 9 marks the tile as force-hidden.
        if (LibMain.envrs.isKioskMode) return false;  // kiosk mode nemá nastavení
        for (ProductMenuItem productMenuItem : productMenuItems) {
            if (productMenuItem != null) {
                if (productMenuItem.idText.equals(idText) && productMenuItem.type == 7) {
                    return true;
                }
                if (productMenuItem.idText.equals(idText) && productMenuItem.type == 9) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Vrátit nastavení kategorie pokud existuje a obsahuje welcome offer - jinak null
     *
     * @return položka s welcome offer, nebo null
     */
    public SideItemMenu getWelcomeOfferItem() {
        // Searches the side menu first, checking only SideItemMenu entries. Only if none is found
        // does it search the product menu, and it returns the first welcome-offer item found in
        // that order.
        for (SideCategoryMenu category : sideCategory) {
            if (category.items != null) {
                for (EntityItem item : category.items) {
                    if (item instanceof SideItemMenu) {
                        SideItemMenu sideItem = (SideItemMenu) item;
                        if (sideItem.isWelcomeOffer()) {
                            return sideItem;
                        }
                    }
                }
            }
        }

        // pokud nenajdu v klasickém sidemenu, ještě se podívám do produktového menu
        for (ProductMenuItem item : productMenuItems) {
            // A ProductMenuItem is returned where a SideItemMenu is expected, so it is a subtype
            // of SideItemMenu.
            if (item.isWelcomeOffer()) {
                return item;
            }
        }

        return null;
    }

}
