/*
 * Holds shared sport, region, league and match objects plus predicates, sort routines and small
 * settings helpers for code that shows sports, matches and odds. The static initializer links the
 * empty sport, region, league and match objects into one chain and fills the synthetic sport
 * entries. Several of those entries take localized names from App.getStringRes and derive their
 * ids from those names through Convert.stringToId. The correctItem overloads walk a match down to
 * its sport and splice in the shared empty objects wherever a link is null. The sort helpers put
 * favourites first, and two of them then publish the favourite sport codes as a tracking
 * attribute.
 */
package cz.teldedex.sts.tool;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.ProductMenuItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.Collections;
import java.util.Comparator;

public class StsTool {
    /**
     * Region ids, not sport codes: isHitDay and isSuperOffert compare them with league.region.id
     * of a match or of an odd's match.
     */
    public static final int SUPEROFERTA_ID = 6582;
    public static final int HIT_DNIA_ID = 6613;
    /**
     * Sport codes compared against SportItem.code, mostly through equalsIgnoreCase or
     * Func.isEquals; isSportVirtualTenis and isRecommendationForYou use case-sensitive equals
     * instead.
     */
    public static final String INE_CODE = "universal";
    public static final String PINNED_CODE = "pinned";
    public static final String POPULAR_CODE = "popular";
    public static final String CALENDAR_CODE = "calendar";
    public static final String TV_CODE = "transmisje";
    public static final String VSPORT_CODE = "sporty_wirtualne";
    public static final String BETGAMES_CODE = "betgames";
    public static final String ESPORT_CODE = "esport";
    public static final String ZUZEL_CODE = "zuzel";
    public static final String DARTS_CODE = "darts";
    public static final String SKI_JUMPING_CODE = "skoki_narciarskie";
    public static final String BIATHLON_CODE = "biathlon";
    public static final String BIEGY_NARCIASKIE_CODE = "biegi_narciarskie";
    /**
     * Holds the same string as ZAKLADY_SPECJALNE, which is the constant the static initializer
     * assigns to specilOffer.
     */
    public static final String SECIAl_OFFER_CODE = "zaklady_specjalne";
    public static final String F1_CODE = "f1";
    public static final String VIRTUAL_HORSES = "virtual_horses_racing";
    public static final String VIRTUAL_DOGS = "virtual_dogs_racing";
    public static final String VIRTUAL_TENIS = "virtual_tenis";
    public static final String LYZWIARSTWO_SZYBKIE_CODE = "lyzwiarstwo_szybkie";
    public static final String NARCIARSTWO_ALPEJSKIE_CODE = "narciarstwo_alpejskie";
    public static final String RECOMMENDATION_FOR_YOU = "recommendation_for_you";
    public static final String ZAKLADY_SPECJALNE = "zaklady_specjalne";

    public static final String TENIS_CODE = "tenis";
    public static final String VOLLEYBALL_CODE = "siatkowka";

    /**
     * Shared empty objects that correctItem returns in place of null links; the static block
     * chains them so matchEmpty.league.region.sport reaches sportEmpty. Callers get these same
     * instances back, so writing to one changes it for every corrected item that points at it.
     */
    public static final SportItem sportEmpty = new SportItem();
    static final RegionItem regionEmpty = new RegionItem();
    static final LeagueItem leagueEmpty = new LeagueItem();
    static final MatchItem matchEmpty = new MatchItem();
    /**
     * As the smallest int, it compares below any other order value in an ascending comparison.
     */
    public static final int OPPTY_MAIN_ORDER = Integer.MIN_VALUE;
    public static final String OPPTY_MAIN_NAME = "mecz";
    /**
     * Declared empty here; the create* methods called from the static block set their code, name
     * and ids.
     */
    public static final SportItem pinnedSport = new SportItem();
    public static final SportItem popularSport = new SportItem();
    public static final SportItem calendarSport = new SportItem();
    public static final SportItem tvSport = new SportItem();
    public static final SportItem virtualSport = new SportItem();
    public static final SportItem betGamesSport = new SportItem();
    public static final SportItem eSport = new SportItem();
    public static final SportItem specilOffer = new SportItem();
    /**
     * Built by a field initializer, so it exists before the static block runs; unlike most
     * synthetic sports its idSport is not assigned.
     */
    public static final SportItem recommendationForYou = createRecommendationForYouItem();

    /**
     * Fixed BetGames leagues, filled by createBetGamesLeagues and handed out by
     * getLeagueItemByCode.
     */
    static final LeagueItem leagueWarOfBets = new LeagueItem();
    static final LeagueItem leaguePoker = new LeagueItem();
    static final LeagueItem leaguePokerPl = new LeagueItem();
    static final LeagueItem leaguePoker6 = new LeagueItem();
    static final LeagueItem leagueBaccarat = new LeagueItem();
    static final LeagueItem leagueLobby = new LeagueItem();
    static final LeagueItem leagueResults = new LeagueItem();
    static{
        // Links the empty objects bottom-up, so following a corrected chain from any level ends at
        // sportEmpty instead of null.
        regionEmpty.sport = sportEmpty;
        leagueEmpty.region = regionEmpty;
        matchEmpty.league = leagueEmpty;

        // Static fields above are initialized in textual order before this block, so every object
        // these calls fill already exists. Several calls read localized strings through
        // App.getStringRes, so App must be able to resolve resources when this class first loads.
        createVirtualItem();
        createEsportItem();
        createBetGamesItem();
        createBetGamesLeagues();
        createPopularItem();
        createCalendarItem();
        createTvItem();
        createPinnedItem();

        specilOffer.code = ZAKLADY_SPECJALNE;
        specilOffer.id = specilOffer.idSport = 201;
        specilOffer.name = App.getStringRes(R.string.special_offer);
    }

    /**
     * Reads the region code of the match, not its sport code, and blocks detail only for the
     * virtual horse and dog racing codes, compared case-insensitively. match.league.region and its
     * code must be non-null; correctItem can fill the links but not the code.
     */
    public static boolean allowOpenMatchDetail(MatchItem match) {
        String sportCode = match.league.region.code;
        return !sportCode.equalsIgnoreCase(VIRTUAL_HORSES) && !sportCode.equalsIgnoreCase(VIRTUAL_DOGS);
    }

    /**
     * Each league gets its own new RegionItem whose sport is betGamesSport, so walking
     * league.region.sport from any of them reaches the BetGames entry. Calling this again replaces
     * those region objects.
     */
    public static void createBetGamesLeagues() {
        leagueWarOfBets.id = LeagueItem.BET_GAMES_ID_WAR_OF_BETS;
        leagueWarOfBets.name = "War";

        leaguePoker.id = LeagueItem.BET_GAMES_ID_BET_ON_POKER;
        leaguePoker.name = "Poker";

        leaguePokerPl.id = LeagueItem.BET_GAMES_ID_BET_ON_POKER_PL;
        leaguePokerPl.name = "PokerPL";

        leaguePoker6.id = LeagueItem.BET_GAMES_ID_BET_ON_POKER_06;
        leaguePoker6.name = "Poker06";

        leagueBaccarat.id = LeagueItem.BET_GAMES_ID_BACCARAT;
        leagueBaccarat.name = "Baccarat";

        leagueLobby.id = LeagueItem.BET_GAMES_ID_LOBBY;
        leagueLobby.name = "Lobby";

        leagueResults.id = LeagueItem.BET_GAMES_ID_WYNIKI;
        leagueResults.name = "Winiky";

        leagueWarOfBets.region = new RegionItem();
        leaguePoker.region = new RegionItem();
        leaguePokerPl.region = new RegionItem();
        leaguePoker6.region = new RegionItem();
        leagueBaccarat.region = new RegionItem();
        leagueLobby.region = new RegionItem();
        leagueResults.region = new RegionItem();

        leagueWarOfBets.region.sport = leaguePoker.region.sport = leaguePokerPl.region.sport = leaguePoker6.region.sport = leagueBaccarat.region.sport = leagueLobby.region.sport = leagueResults.region.sport = betGamesSport;
    }

    /**
     * The id is derived from the localized name, so it depends on the language current at load
     * time. startIconDownloads runs for the popular, calendar, TV and pinned entries, but not for
     * the BetGames, virtual or esport ones.
     */
    public static void createPopularItem(){
        popularSport.code = POPULAR_CODE;
        popularSport.name = App.getStringRes(R.string.top_25L);
        popularSport.id = Convert.stringToId(popularSport.name);
        popularSport.idSport =  popularSport.id;
        popularSport.startIconDownloads();
    }

    public static void createCalendarItem(){
        calendarSport.code = CALENDAR_CODE;
        calendarSport.name = App.getStringRes(R.string.calendar);
        calendarSport.id = Convert.stringToId(calendarSport.name);
        calendarSport.idSport =  calendarSport.id;
        calendarSport.startIconDownloads();
    }

    public static void createTvItem(){
        tvSport.code = TV_CODE;
        tvSport.name = App.getStringRes(R.string.sts_tv);
        tvSport.id = Convert.stringToId(tvSport.name);
        tvSport.idSport =  tvSport.id;
        tvSport.startIconDownloads();
    }

    public static void createPinnedItem(){
        pinnedSport.code = PINNED_CODE;
        pinnedSport.name = App.getStringRes(R.string.pinned);
        pinnedSport.id = Convert.stringToId(pinnedSport.name);
        pinnedSport.idSport =  pinnedSport.id;
        pinnedSport.startIconDownloads();
    }

    public static void createBetGamesItem(){
        betGamesSport.code = BETGAMES_CODE;
        betGamesSport.name = App.getStringRes(R.string.betgames);
        betGamesSport.id = Convert.stringToId(betGamesSport.name);
        betGamesSport.idSport =  betGamesSport.id;
    }

    /**
     * Uses a fixed id instead of one derived from the name, so its id stays the same when
     * changeLanguages renames it.
     */
    public static void createVirtualItem(){
        virtualSport.code = VSPORT_CODE;
        virtualSport.id = virtualSport.idSport = 2001;
        virtualSport.name = App.getStringRes(R.string.virtualni_sporty);
    }

    /**
     * Returns a new instance on each call; the recommendationForYou field keeps the one created at
     * class load.
     */
    public static SportItem createRecommendationForYouItem(){
        SportItem item = new SportItem();
        item.code = RECOMMENDATION_FOR_YOU;
        item.name = App.getStringRes(R.string.recommendation_for_you);
        item.id = Convert.stringToId(item.name);
        return item;
    }

    /**
     * The id comes from the name returned by SportItem.getEsportName, while idSport and index are
     * fixed values.
     */
    public static void createEsportItem(){
        eSport.code = ESPORT_CODE;
        eSport.idSport = 251;
        eSport.index = 13;
        eSport.name = SportItem.getEsportName();
        eSport.id = Convert.stringToId(eSport.name);
    }

    private final static String FOLLOWERS = "/followers";
    private final static String FOLLOWING = "/following";

    /**
     * Plain substring test, so the marker may appear anywhere in path; input that Func.isNoEmpty
     * rejects returns false before contains is called.
     */
    public static boolean isFollowersUrl(String path){
        return Func.isNoEmpty(path) && path.contains(FOLLOWERS);
    }

    public static boolean isFollowingUrl(String path){
        return Func.isNoEmpty(path) && path.contains(FOLLOWING);
    }

    public static boolean isFollowsUrl(String path){
        return isFollowingUrl(path) || isFollowersUrl(path);
    }

    /**
     * True when the literal no_header=true appears anywhere in path, e.g. page?no_header=true; as
     * a substring test, no_header=trueX also matches.
     */
    public static boolean isHideHeader(String path){
        if(Func.isNoEmpty(path) && path.contains("no_header=true")){
            return true;
        }
        return false;
    }

    /**
     * Refreshes only the virtual and BetGames names. Ids derived from names (BetGames, popular,
     * calendar, TV, pinned, recommendation, esport) are not recomputed, and the other synthetic
     * names keep their earlier text.
     */
    public static void changeLanguages(){
        virtualSport.name  = App.getStringRes(R.string.virtualni_sporty);
        betGamesSport.name  =  App.getStringRes(R.string.betgames);
    }

    /**
     * Exact, case-sensitive match; code must not be null, since a switch on a null String throws
     * NullPointerException. lobby and results have leagues in getLeagueItemByCode but are not
     * counted here, while wojna is counted here but has no league there.
     */
    public static boolean isBetGamesCode(String code) {
        switch (code) {
            case "war":
            case "wojna":
            case "poker":
            case "poker6":
            case "bakarat":
            case "pokerPL":
                return true;
        }
        return false;
    }

    public static boolean isBetGamesPokerPl(String code) {
        return "pokerPL".equals(code);
    }

    public static boolean isVSportCode(String code) {
        return "vsport".equals(code);
    }

    public static boolean isESportCode(String code) {
        return "esport".equals(code);
    }

    /**
     * Same non-null precondition as isBetGamesCode; returns the shared static league objects, or
     * null for any other code.
     */
    public static LeagueItem getLeagueItemByCode(String code) {
        switch (code) {
            case "war":
                return leagueWarOfBets;
            case "poker":
                return leaguePoker;
            case "poker6":
                return leaguePoker6;
            case "pokerPL":
                return leaguePokerPl;
            case "bakarat":
                return leagueBaccarat;
            case "lobby":
                return leagueLobby;
            case "results":
                return leagueResults;
            default:
                return null;
        }
    }

    /**
     * Replaces a null match with matchEmpty; otherwise it repairs the league link in place through
     * the LeagueItem overload and returns the same object. The recursion reaches the sport, so
     * afterwards match.league.region.sport is non-null.
     */
    public static MatchItem correctItem(MatchItem matchItem) {
        if (matchItem != null) {
            matchItem.league = correctItem(matchItem.league);
        } else {
            return matchEmpty;
        }
        return matchItem;
    }

    public static LeagueItem correctItem(LeagueItem leagueItem) {
        if (leagueItem != null) {
            leagueItem.region = correctItem(leagueItem.region);
        } else {
            return leagueEmpty;
        }
        return leagueItem;
    }

    public static RegionItem correctItem(RegionItem regionItem) {
        if (regionItem != null) {
            regionItem.sport = correctItem(regionItem.sport);
        } else {
            return regionEmpty;
        }
        return regionItem;
    }

    /**
     * End of the correctItem chain: a SportItem has no further link to repair, so only null is
     * replaced.
     */
    public static SportItem correctItem(SportItem sportItem) {
        if (sportItem == null) {
            return sportEmpty;
        }
        return sportItem;
    }

    /**
     * A match whose overall score isPoint always shows a score. Otherwise the score is hidden for
     * the nine codes below and shown for every other sport, including when getSport returns null.
     * Example: a darts match without a point score returns false.
     */
    public static boolean showScore(MatchItem match) {
        if (match.scoreOverall.isPoint()) {
            return true;
        }

        SportItem sportItem = match.getSport();
        if (sportItem != null) {
            if (Func.isEquals(sportItem.code, ZUZEL_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, DARTS_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, SKI_JUMPING_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, BIATHLON_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, BIEGY_NARCIASKIE_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, F1_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, LYZWIARSTWO_SZYBKIE_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, NARCIARSTWO_ALPEJSKIE_CODE)) {
                return false;
            }
            if (Func.isEquals(sportItem.code, INE_CODE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for any tracker type from 1 to 3 reported by typeTracker.
     */
    public static boolean hasTracker(MatchItem item){
        return typeTracker(item)  > 0;
    }

    // 3 = virtual tennis tracker, 2 = Betradar tracker, 1 = Softnet tracker, 0 = none
    public static int typeTracker(MatchItem item){
        if(item != null){
            // The Betradar branch needs the match flag, a non-empty provider id and the
            // showHgblTracker switch in App.data.appInfo. If any of these fails it falls back to
            // the Softnet id, so a match with both trackers but the switch off gets 1.
            if(item.hasGameBetradarLiveTracker && Func.isNoEmpty(item.gameDataProviderId) && App.data.appInfo.showHgblTracker){
                // The region code picks the virtual-tennis type over regular Betradar;
                // item.league.region.code must be non-null because equals is called on it.
                if(item.league.region.code.equals("virtual_region_tennis")) return 3;
                else    return 2;
            }else{
                if(Func.isNoEmpty(item.gameSoftnetLivetrackerId)) return 1;
                else    return 0;
            }
        }

        return 0;
    }

    /**
     * Only SportItem entities can match; null and other EntityItem types give false because
     * instanceof fails. isPinned, isCalendar and isTv follow the same pattern with their own
     * codes.
     */
    public static boolean isPopular(EntityItem entity) {
        if (entity instanceof SportItem) {
            return POPULAR_CODE.equalsIgnoreCase(((SportItem) entity).code);
        }
        return false;
    }

    public static boolean isPinned(EntityItem entity) {
        if (entity instanceof SportItem) {
            return PINNED_CODE.equalsIgnoreCase(((SportItem) entity).code);
        }
        return false;
    }

    public static boolean isCalendar(EntityItem entity) {
        if (entity instanceof SportItem) {
            return CALENDAR_CODE.equalsIgnoreCase(((SportItem) entity).code);
        }
        return false;
    }

    public static boolean isTv(EntityItem entity) {
        if (entity instanceof SportItem) {
            return TV_CODE.equalsIgnoreCase(((SportItem) entity).code);
        }
        return false;
    }

    /**
     * Null-safe and case-insensitive; isEsport and isBetGames work the same way with their codes.
     */
    public static boolean isVirtual(SportItem sportItem) {
        return sportItem != null && VSPORT_CODE.equalsIgnoreCase(sportItem.code);
    }

    public static boolean isEsport(SportItem sportItem) {
        return sportItem != null && ESPORT_CODE.equalsIgnoreCase(sportItem.code);
    }

    /**
     * Exact, case-sensitive list of game codes, separate from isESportCode, which accepts only
     * esport itself. A null code throws NullPointerException in the switch.
     */
    public static boolean isEsportCode(String code) {
        switch (code) {
            case "counter_strike":
            case "league_of_legends":
            case "warcraft_3":
            case "dota2":
            case "dota_2":
            case "heroes_of_newerth":
            case "world_of_warcraft":
            case "starcraft_2":
            case "hearthstone":
            case "fifa_18":
            case "pubg":
            case "fortnite":
            case "crossfire":
            case "heroes_of_the_storm":
            case "smite":
            case "call_of_duty":
            case "lol":
            case "world_of_tanks":
            case "clash_royale":
            case "rainbow_6":
            case "starcraft_broodwar":
            case "halo":
            case "quake":
            case "street_fighter_v":
            case "rocket_league":
            case "nba2k":
            case "vainglory":
            case "overwatch":
            case "king_of_glory":
                return true;
        }
        return false;
    }

    public static boolean isBetGames(SportItem sportItem) {
        return sportItem != null && BETGAMES_CODE.equalsIgnoreCase(sportItem.code);
    }

    /**
     * Compares case-sensitively with equals on code, so a non-null sportItem must also have a
     * non-null code; isRecommendationForYou has the same requirement.
     */
    public static boolean isSportVirtualTenis(SportItem sportItem){
        return sportItem != null && sportItem.code.equals(VIRTUAL_TENIS);
    }

    public static boolean isRecommendationForYou(SportItem sportItem){
        return sportItem != null && sportItem.code.equals(RECOMMENDATION_FOR_YOU);
    }

    /**
     * Returns a drawable id: the tennis icon for the tennis code, and the volleyball icon for
     * volleyball, for every other sport and for a null sport.
     */
    public static int showService(MatchItem match) {
        SportItem sportItem = match.getSport();
        if (sportItem != null) {
            if (Func.isEquals(sportItem.code, TENIS_CODE)) {
                return R.drawable._new_icon_service_tennis;
            }
            if (Func.isEquals(sportItem.code, VOLLEYBALL_CODE)) {
                return R.drawable._new_icon_service_volleyball;
            }
        }
        return R.drawable._new_icon_service_volleyball;
    }

    /**
     * Only oddItem itself is null-checked; both checks follow oppty.match.league.region, and each
     * link in that chain must be non-null.
     */
    public static boolean isOddsSpecil(OddItem oddItem){
        return oddItem != null && (isHitDay(oddItem) || isSuperOffert(oddItem));
    }

    public static boolean isHitDay(OddItem oddItem) {
        return oddItem != null && oddItem.oppty.match.league.region.id == HIT_DNIA_ID;
    }

    public static boolean isSuperOffert(OddItem oddItem) {
        return oddItem != null && oddItem.oppty.match.league.region.id == SUPEROFERTA_ID;
    }

    /**
     * MatchItem overloads apply the same region-id test; item.league.region must be non-null.
     */
    public static boolean isSuperOffert(MatchItem item) {
        return item != null && item.league.region.id == SUPEROFERTA_ID;
    }

    public static boolean isHitDay(MatchItem item) {
        return item != null && item.league.region.id == HIT_DNIA_ID;
    }


    /**
     * The comparator casts every element to RegionItem, so the list must hold only regions or
     * sorting throws ClassCastException. Favourites come first. Under LIVE_ALL_ACTIVE, regions
     * with leagues precede empty ones, then fewer leagues come first (2 before 5). Otherwise
     * regions with premOrder above 0 precede those at 0, then the smaller premOrder comes first (3
     * before 7). Ties return 0, and Collections.sort is stable, so tied regions keep their prior
     * order.
     */
    public static void sortEsportList(EntityList<? extends EntityItem> list, final int filterType) {
        Collections.sort(list, new Comparator<EntityItem>() {
            @Override
            public int compare(EntityItem o1, EntityItem o2) {
                RegionItem region1 = (RegionItem) o1;
                RegionItem region2 = (RegionItem) o2;
                final boolean favourite1 = region1.isFavourite();
                final boolean favourite2 = region2.isFavourite();

                if (favourite1 && !favourite2) {
                    return -1;
                }

                if (!favourite1 && favourite2) {
                    return 1;
                }

                if (filterType == Const.MatchFilter.LIVE_ALL_ACTIVE) {
                    if (region1.leagues.size() > 0 && region2.leagues.size() == 0) {
                        return -1;
                    }

                    if (region1.leagues.size() == 0 && region2.leagues.size() > 0) {
                        return 1;
                    }

                    if (region1.leagues.size() < region2.leagues.size()) {
                        return -1;
                    }
                    if (region1.leagues.size() > region2.leagues.size()) {
                        return 1;
                    }
                } else {
                    if (region1.premOrder > 0 && region2.premOrder == 0) {
                        return -1;
                    }

                    if (region1.premOrder == 0 && region2.premOrder > 0) {
                        return 1;
                    }

                    if (region1.premOrder < region2.premOrder) {
                        return -1;
                    }
                    if (region1.premOrder > region2.premOrder) {
                        return 1;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Sorts rows by their child entity. When both are favourites with different viewType,
     * Func.compareInv on viewType decides. Otherwise favourites come first, then ascending
     * liveOrder when both children are sports, and finally the child's own compare method.
     */
    public static void sortSportList(EntityExpandList<?> list) {
        Collections.sort(list, (o1, o2) -> {
            final boolean favourite1 = o1.child.isFavourite();
            final boolean favourite2 = o2.child.isFavourite();
            if (favourite1 && favourite2 && o1.viewType != o2.viewType) {
                return Func.compareInv(o1.viewType, o2.viewType);
            }

            if (favourite1 && !favourite2) {
                return -1;
            }

            if (!favourite1 && favourite2) {
                return 1;
            }

            if (o1.child instanceof SportItem && o2.child instanceof SportItem) {
                int liveOrder1 = ((SportItem) o1.child).liveOrder;
                int liveOrder2 = ((SportItem) o2.child).liveOrder;

                if (liveOrder1 < liveOrder2) {
                    return -1;
                }
                if (liveOrder1 > liveOrder2) {
                    return 1;
                }
            }

            return o1.child.compare(o2.child);
        });
    }

    /**
     * Same rules as the EntityExpandList version, applied to the items themselves. In addition,
     * two regions are ordered by code through String.compareTo, which is case-sensitive and needs
     * non-null codes.
     */
    public static void sortSportListLive(EntityList<? extends EntityItem> list) {
        Collections.sort(list, (o1,o2) -> {
            final boolean favourite1 = o1.isFavourite();
            final boolean favourite2 = o2.isFavourite();
            if (favourite1 && favourite2 && o1.viewType != o2.viewType) {
                return Func.compareInv(o1.viewType, o2.viewType);
            }

            if (favourite1 && !favourite2) {
                return -1;
            }

            if (!favourite1 && favourite2) {
                return 1;
            }

            if (o1 instanceof SportItem && o2 instanceof SportItem) {
                int liveOrder1 = ((SportItem) o1).liveOrder;
                int liveOrder2 = ((SportItem) o2).liveOrder;

                if (liveOrder1 < liveOrder2) {
                    return -1;
                }
                if (liveOrder1 > liveOrder2) {
                    return 1;
                }
            }

            if (o1 instanceof RegionItem && o2 instanceof RegionItem) {
                return ((RegionItem) o1).code.compareTo(((RegionItem)o2).code);
            }
            return o1.compare(o2);
        });

        // After sorting, favourite sport codes are joined in list order with commas (tenis and f1
        // give tenis,f1); if there are no favourite sports the attribute is set to null.
        StringBuilder favoriteStrings = new StringBuilder();
        String lastDelimiter = "";
        for (EntityItem item : list) {
            if (item instanceof SportItem) {
                SportItem sportItem = (SportItem) item;
                if (sportItem.isFavourite()) {
                    favoriteStrings.append(lastDelimiter + sportItem.code);
                    lastDelimiter = ",";
                }
            }
        }
        OldTrackTool.setAttrb("favorite_categories", favoriteStrings.length() > 0 ? favoriteStrings.toString() : null);
    }

    /**
     * Same ordering as sortSportListLive without the liveOrder step, applied through
     * EntityList.sortBy.
     */
    public static void sortSportList(EntityList<? extends EntityItem> list) {
        list.sortBy((o1,o2) -> {
            final boolean favourite1 = o1.isFavourite();
            final boolean favourite2 = o2.isFavourite();
            if (favourite1 && favourite2 && o1.viewType != o2.viewType) {
                return Func.compareInv(o1.viewType, o2.viewType);
            }

            if (favourite1 && !favourite2) {
                return -1;
            }

            if (!favourite1 && favourite2) {
                return 1;
            }
            if (o1 instanceof RegionItem && o2 instanceof RegionItem) {
                return ((RegionItem) o1).code.compareTo(((RegionItem)o2).code);
            }
            return o1.compare(o2);
        });

        // Builds the same favorite_categories attribute as sortSportListLive, from the order the
        // list has after sortBy.
        StringBuilder favoriteStrings = new StringBuilder();
        String lastDelimiter = "";
        for (EntityItem item : list) {
            if (item instanceof SportItem) {
                SportItem sportItem = (SportItem) item;
                if (sportItem.isFavourite()) {
                    favoriteStrings.append(lastDelimiter + sportItem.code);
                    lastDelimiter = ",";
                }
            }
        }
        OldTrackTool.setAttrb("favorite_categories", favoriteStrings.length() > 0 ? favoriteStrings.toString() : null);
    }

    /**
     * Stores only the latest opened survey id under a single key, so opening another survey
     * replaces the earlier id.
     */
    public static void surveyOpened(String surveyId){
        App.setting.saveString("surveyShowId", surveyId, false);
    }

    /**
     * True only when surveyId equals the stored id; surveyId must be non-null because equals is
     * called on it.
     */
    public static boolean surveyHide(String surveyId) {
        String surveyLi = App.setting.loadString("surveyShowId", "", false);
        return surveyId.equals(surveyLi);
    }


    /**
     * Reads the open count stored under idText (default 0) and returns true while it is below
     * showCount. Example: showCount 3 with 2 stored openings gives true; after a third opening it
     * gives false.
     */
    public static boolean productMenuHide(ProductMenuItem item){
        int menuShow = App.setting.loadInteger(item.idText, 0);
        return item.showCount > menuShow;
    }

    /**
     * Increments the counter under idText that productMenuHide compares with showCount.
     */
    public static void productMenuOpened(ProductMenuItem item){
        int menuShow = App.setting.loadInteger(item.idText, 0) + 1;
        App.setting.saveInteger(item.idText, menuShow);
    }

}
