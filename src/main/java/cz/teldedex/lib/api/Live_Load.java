/*
 * Loads the live offer from the server, builds the sport, region and league tree for each match,
 * and attaches main opportunities and odds to matches. It also fetches single-match details and
 * applies queued push notifications to the match list, the open detail and the live coupon.
 * loadOffer takes one of two paths. A force load fetches the full offer, filters it by date and
 * publishes it to mCalendarList. A short load fetches the short offer, enriches it through
 * loadMainOppty and publishes it to mMatchList. The mOfferParseWorking flag keeps parseNotify from
 * touching the lists while a load runs. Network methods check that they are not on the UI thread.
 */
package cz.teldedex.lib.api;

import android.util.Base64;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.model.OpptyList;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.IntegerArray;
import cz.teldedex.lib.util.DateTime;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;

import timber.log.Timber;

class Live_Load extends Live_Db {
    public final static boolean LOAD_SHORT = true;
    /**
     * One day in milliseconds, 86 400 000, which still fits in an int, so the int product is exact
     * before widening to long.
     */
    public final static long DAY_TIME = 1000 * 60 * 60 * 24;


    /**
     * Blocking network call that must run off the UI thread; isForceLoad selects the full offer
     * for the calendar instead of the short offer for the live list.
     */
    public void loadOffer(boolean isForceLoad) {
        Dev.check.notUIThread(this, "parseMatchList");
        // Only one load at a time. The flag is cleared in the callback below or when the fetch
        // fails, and parseNotify skips its queue while it is set.
        if (mOfferParseWorking) return;
        mOfferParseWorking = true;
        LibMain.eventCall(Const.Event.LIVE_OFFER_BEGIN);

        DataApiList data = new DataApiList();

        JsonParser jp = null;
        // A fetch or parse failure is logged and the current lists are left as they are.
        try {
            String link = LibMain.data.appInfo.links.getLive().getLink();
            String url;
            if (isForceLoad) {
                url = link + "/offer/?lang=" + LibMain.envrs.lang;
            } else {
                url = link + "/short_offer/?lang=" + LibMain.envrs.lang;
            }
            String jsonText = Server.getString(url, null, Server.Progress.NIL);

            // The parser overload inspects the first character to choose plain JSON or
            // Base64-encoded gzip.
            jp = getJsonParser(jsonText);
            data.fillFrom(jp);
        } catch (Exception e) {
            Dev.log.err(LiveApi.class, e);
            mOfferParseWorking = false;
            LibMain.eventCall(Const.Event.LIVE_OFFER_FINISH);
            return;
        } finally {
            Func.close(jp);
        }

        DateTime dateNow = new DateTime().setMillis(System.currentTimeMillis());
        // The 180L keeps the product in long: 180 × 86 400 000 = 15 552 000 000, which would
        // overflow an int.
        long timeLimit = dateNow.getMillis() + (180L * DAY_TIME);

        final IntegerArray favouriteParserList = new IntegerArray();

        MatchList matchList = new MatchList();
        for (DataApiItem item : data) {
            MatchItem matchItem = null;
            if (isForceLoad) {
                // On a force load a match already in mMatchList is reused, so the calendar and the
                // live list share the same MatchItem objects; otherwise createMatch builds a new
                // one and links it into its league.
                long idGame = item.getLong("ig", -1L);
                matchItem = mMatchList.getId(idGame);
            }
            if (matchItem == null) {
                matchItem = createMatch(item);
            }
            if (isForceLoad) {
                // Because && binds tighter than ||, the displayType and hidden checks apply only
                // to matches that started within the last day. With now = T, a match that started
                // at T−2h with displayType 1 is kept. One that started at T−25h is dropped. One at
                // T+10 days is kept even if hidden.
                if (matchItem.dateStart.getMillis() < dateNow.getMillis() &&
                        matchItem.dateStart.getMillis() > dateNow.getMillis() - DAY_TIME && matchItem.displayType != 2 && !matchItem.gameHidden ||
                        matchItem.dateStart.getMillis() > dateNow.getMillis() && matchItem.dateStart.getMillis() < timeLimit) {
                    matchList.add(matchItem);

                    Calendar value = Calendar.getInstance();
                    value.setTimeInMillis(matchItem.dateStart.getMillis());
                    // Keyed by the match's date string, so each day keeps one Calendar entry and
                    // later matches on that day overwrite it.
                    daysCalendarList.put(matchItem.dateStart.getDate(false), value);
                }
            } else {
                matchList.add(matchItem);
            }

            // Collects only favourites that appear in this load, and only those ids are handed to
            // favouritesLive.replace below.
            if (LibMain.data.favouritesLive.isExist(matchItem.id)) {
                favouriteParserList.add(matchItem.id);
            }
        }

        // Main opportunities are merged into the new list before it is published, so observers
        // never see it without them.
        if (!isForceLoad) loadMainOppty(matchList);

        LibMain.data.favouritesLive.replace(favouriteParserList, true);

        // Runs once setData has applied the list, so the busy flag and the finish event come after
        // the data is visible.
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                mOfferParseLastTime = LibMain.envrs.getTM();
                mOfferParseWorking = false;
                LibMain.eventCall(Const.Event.LIVE_OFFER_FINISH);
                Dev.log.info(Live_Load.this, "ParseOffer");
            }
        };

        // Calendar data is sorted by start date; the short offer replaces the live list in server
        // order.
        if (isForceLoad) {
            matchList.sortByDate();
            mCalendarList.setData(matchList, callback);
        } else {
            mMatchList.setData(matchList, callback);
        }
    }

    /**
     * A fetch or parse failure is only logged, and processing continues with whatever api holds.
     */
    protected void loadMainOppty(MatchList matchList) {
        if (matchList == null) return;

        DataApiItem api = new DataApiItem();

        // UAT api
        String url = "https://api.bookmaker.example/main_opportunities/?lang=" + LibMain.envrs.lang;
        if (Dev.util.isUAT())
            url = "https://uat-api.bookmaker.example/main_opportunities/?lang=" + LibMain.envrs.lang;

        JsonParser jp = null;
        try {
            String jsonText = Server.getString(url, null, Server.Progress.NIL);

            jp = getJsonParser(jsonText);
            api.fillFrom(jp);
        } catch (Exception e) {
            Dev.log.err(LiveApi.class, e);
        } finally {
            Func.close(jp);
        }

        OpptyList opptyParseList = new OpptyList();

        // Match a opptys
        for (DataApiItem opptyApi : api.getArray("oppties")) {
            long idMatch = opptyApi.getLong("ig", -1L);
            long idOppty = opptyApi.getLong("iop", -1L);

            // Falls back to the calendar list and adds the match to matchList, so the odds loop
            // below can also find it there.
            MatchItem matchItem = matchList.getId(idMatch);
            if (matchItem == null) {
                matchItem = mCalendarList.getId(idMatch);
                if (matchItem != null) matchList.add(matchItem);
            }

            // Entries without an opportunity id, or for an unknown match, are skipped.
            if (idOppty == -1 || matchItem == null) continue;
            OpptyItem opptyItem = matchItem.opptyItems.getId(idOppty);
            // A missing opportunity is created inactive and attached to the match before parseFrom
            // fills it from the response.
            if (opptyItem == null) {
                opptyItem = new OpptyItem();
                opptyItem.id = idOppty;
                opptyItem.match = matchItem;
                opptyItem.active = 0;
                matchItem.opptyItems.add(opptyItem);
            }
            opptyItem.parseFrom(opptyApi);
            // Records each opportunity touched here so only these are sorted afterwards.
            opptyParseList.add(opptyItem);
        }

        // Match a odds
        for (DataApiItem oddApi : api.getArray("odds")) {
            long idMatch = oddApi.getLong("ig", -1L);
            long idOppty = oddApi.getLong("iop", -1L);
            long idOdd = oddApi.getLong("iod", -1L);

            // Odds are looked up only through opportunities that already exist on the match, so
            // they must be processed after the opportunity loop; odds whose opportunity is absent
            // are dropped.
            MatchItem matchItem = matchList.getId(idMatch);

            if (idOdd == -1 || idOppty == -1 || matchItem == null) continue;
            OpptyItem opptyItem = matchItem.opptyItems.getId(idOppty);
            if (opptyItem == null) continue;

            OddItem oddItem = opptyItem.odds.getId(idOdd);
            if (oddItem == null) {
                oddItem = OddItem.create(idOdd);
                oddItem.oppty = opptyItem;
                opptyItem.odds.add(oddItem);
            }
            oddItem.parseFrom(oddApi);
        }

        // Set order
        opptyParseList.sort();
        for (OpptyItem opptyItem : opptyParseList)
            opptyItem.odds.sort();

        // Updated even when the fetch failed, since failures are caught above.
        mOpptyParseLastTime = LibMain.envrs.getTM();
    }

    /**
     * Runs on a new thread because loadDetailApi must not run on the UI thread; only the coupon
     * append is posted back to the UI thread. Unknown or inactive matches add nothing.
     */
    public void addOddOnCoupon(final long idOdd, final long idGame) {
        Runnable run = () -> {
            MatchItem matchItem = mMatchList.getId(idGame);
            if (matchItem == null || !matchItem.isActive()) return;
            MatchDetail detail = loadDetailApi(matchItem);
            final OddItem oddItem = detail.findOdd(idOdd);
            if (oddItem != null) {
                LibMain.runOnUiThread(() -> LibMain.data.couponLive.append(oddItem, false));
            }
        };
        new Thread(run).start();
    }

    public void loadDetail(MatchItem matchItem) {
        // Stored so parseNotify can apply notifications for the same match id to this detail.
        matchDetail = loadDetailApi(matchItem);
        LibMain.eventCall(Const.Event.LIVE_DETAIL_FINISH);
    }

    /**
     * Always returns a MatchDetail. A failed fetch leaves jsonText null, and any parse failure
     * resets match to an empty item.
     */
    public MatchDetail loadDetailApi(MatchItem matchItem) {
        Dev.check.notUIThread(this, "parseDetail");
        LibMain.eventCall(Const.Event.LIVE_DETAIL_BEGIN);
        MatchDetail data = new MatchDetail();

        String jsonText = null;
        try {
            String link = LibMain.data.appInfo.links.getLive().getLink();
            String url = link + "/match/" + matchItem.id + "/?lang=" + LibMain.envrs.lang;
            jsonText = Server.getString(url, null, Server.Progress.NIL);
        } catch (Exception e) {
            Dev.log.err(LiveApi.class, e);
        }

        DataApiItem match = new DataApiItem();
        JsonParser jp = null;
        try {
            jp = getJsonParser(jsonText);
            match.fillFrom(jp);
        } catch (Exception e) {
            match = new DataApiItem();
            Dev.log.err(LiveApi.class, e);
        } finally {
            Func.close(jp);
        }

        // Only active matches are parsed from the response; an inactive match just becomes the
        // parent of an otherwise empty detail.
        if (matchItem.isActive()) {
            data.parseFrom(match);
        } else {
            data.parent = matchItem;
        }

        data.opptys.clearInactive();

        // Copies the main opportunity's unactiveTime from the list's match into the detail's
        // matching opportunity, so both show the same value.
        if (data.parent != null && data.parent.mainOppty != null) {
            long idOpptyItem = data.parent.mainOppty.id;
            OpptyItem itemUpdate = data.opptys.getId(idOpptyItem);
            if (itemUpdate != null)
                itemUpdate.unactiveTime = data.parent.mainOppty.unactiveTime;
        }

        return data;
    }

    /**
     * Decides whether a notification carries data beyond identifiers. It removes ra, amt and aot
     * in place, which also changes the caller's item. It returns false when what remains is a
     * single key, only ig and iop, or only ig, iop and iod. Example: {ig:5, iop:7, ra:1} becomes
     * {ig:5, iop:7} and is rejected. The text is captured before removal so non-production builds
     * can log the original.
     */
    private boolean notifyFilter(DataApiItem dapi) {
        String str = LibMain.envrs.isProdVersion ? "" : dapi.toString();
        dapi.remove("ra");
        dapi.remove("amt");
        dapi.remove("aot");

        boolean ret = true;
        if (dapi.size() == 1)
            ret = false;
        if (dapi.size() == 2 && dapi.has("ig") && dapi.has("iop"))
            ret = false;
        if (dapi.size() == 3 && dapi.has("ig") && dapi.has("iop") && dapi.has("iod"))
            ret = false;

        if (!ret && !LibMain.envrs.isProdVersion)
            Timber.tag("TEST_NOTIFY_EMPTY").w(str);

        return ret;
    }

    /**
     * Drains the notification queue unless an offer load is running, in which case the queue is
     * kept for a later call; it returns true either way.
     */
    protected boolean parseNotify() {

        if (mOfferParseWorking) return true;

        int newMatchCount = 0;
        int updateCount = 0;

        while (mNotifyNewList.size() > 0) {
            Live_Const.NotifyItem nitem = mNotifyNewList.poll();
            if (nitem == null || Func.isEmpty(nitem.value)) continue;

            DataApiItem match = new DataApiItem();
            JsonParser jp = null;
            try {
                // Notification values are parsed as plain JSON, without the Base64 check.
                jp = getJsonParser(nitem.value, false);
                match.fillFrom(jp);
            } catch (Exception e) {
                match = new DataApiItem();
                Dev.log.err(LiveApi.class, e);
            } finally {
                Func.close(jp);
            }

            // Notify - BET Games
            if (LibMain.server.betGames.onNotify(match))
                continue;

            if (notifyFilter(match)) {
                long idMatch = match.getLong("ig", -1L);
                if (idMatch != -1) {
                    MatchItem matchUpdate = mMatchList.getId(idMatch);
                    if (matchUpdate != null) {
                        // newMatchCount counts updates to existing matches as well as new ones, so
                        // the offer event fires for either.
                        matchUpdate.parseFrom(match);
                        newMatchCount++;
                    } else if (match.has("mn") && match.has("sn") && match.has("ln") && match.has("orn")) {
                        matchUpdate = createMatch(match);
                        mMatchList.add(matchUpdate);
                        newMatchCount++;
                    }
                    if (matchDetail != null && matchDetail.parent != null && matchDetail.parent.id == idMatch) {
                        updateCount++;
                        matchDetail.parseFrom(match);
                    }
                }

                DataApiItem oppty = match.getObject("opportunities");
                if (oppty != null) {
                    long idOpptyItem = oppty.getLong("id_opportunity", -1L);
                    // With odds present, each odd already on the live coupon gets its opportunity
                    // refreshed from the opportunity object.
                    if (oppty.has("odds")) {
                        for (DataApiItem oddApi : oppty.getArray("odds")) {
                            long idOdd = oddApi.getLong("id_odds", -1L);
                            if (idOdd == -1) continue;
                            OddItem couponOdd = LibMain.data.couponLive.getOdds(idOdd);
                            if (couponOdd != null)
                                couponOdd.oppty.parseFrom(oppty);
                        }
                    } else {
                        // Without odds, the opportunity id falls back to the notification's iop.
                        // When the id comes from the opportunity object, that object replaces
                        // match as the data parsed into coupon opportunities.
                        if (idOpptyItem == -1) {
                            idOpptyItem = match.getLong("iop", -1L);
                        } else {
                            match = oppty;
                        }
                        if (idOpptyItem != -1) {
                            for (int i = 0; i < LibMain.data.couponLive.odds.size(); i++) {
                                OddItem couponOdd = LibMain.data.couponLive.odds.get(i);
                                if (couponOdd == null || couponOdd.oppty.id != idOpptyItem) continue;
                                couponOdd.oppty.parseFrom(match);
                            }
                        }
                    }

                    // INFO oppty update - setOpptyUpdateListener
                    if (opptyChangeListener != null && subscribeOpptys.contains(idOpptyItem))
                        opptyChangeListener.onOpptyChange(idOpptyItem);
                }
            }
        }

        // Events fire only when something changed, so empty drains notify nobody.
        if (newMatchCount > 0) LibMain.eventCall(Const.Event.LIVE_NOTIFY_OFFER_FINISH);
        if (updateCount > 0) LibMain.eventCall(Const.Event.LIVE_NOTIFY_DETAIL_FINISH);

        try {
            // Pauses one second after each drain; an interruption is swallowed.
            Thread.sleep(1000);
        } catch (Exception e) {}
        return true;
    }

    /**
     * When base64 is true the text is Base64-decoded and read through a gzip stream; otherwise its
     * bytes, in the platform default charset, are parsed directly.
     */
    private JsonParser getJsonParser(String jsonText, boolean base64) throws Exception {
        JsonFactory f = new JsonFactory();
        if (base64) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64.decode(jsonText, Base64.DEFAULT));
            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
            return f.createJsonParser(gzipInputStream);
        } else {
            return f.createJsonParser(new ByteArrayInputStream(jsonText.getBytes()));
        }
    }

    private JsonParser getJsonParser(String jsonText) throws Exception {
        // Text that starts with neither { nor [ is treated as Base64-encoded gzip.
        boolean isBase64 = !Func.startsWith(jsonText, '{') && !Func.startsWith(jsonText, '[');
        return getJsonParser(jsonText, isBase64);
    }


    /**
     * Builds or reuses the sport, region and league chain first, so the new match can be linked to
     * its league.
     */
    private MatchItem createMatch(DataApiItem match) {
        SportItem sportItem = getSport(match);
        RegionItem regionItem = getRegion(sportItem, match);
        LeagueItem leagueItem = getLeague(regionItem, match);

        MatchItem matchItem = new MatchItem();
        matchItem.isLive = true;
        matchItem.id = match.getLong("ig", -1L);
        matchItem.league = leagueItem;
        // The main opportunity starts inactive; parseFrom then sets its state from the data.
        matchItem.mainOppty.active = 0;
        matchItem.parseFrom(match);
        // Removing before adding avoids listing the same match twice in its league.
        leagueItem.matches.remove(matchItem);
        leagueItem.matches.add(matchItem);

        return matchItem;
    }

    /**
     * Esports are detected by orc equal to "esport", or, when orc is empty, by one of four game
     * codes in sc. For an esport the original sport name is saved as rsn and the name is replaced
     * with the shared esport name, so all such games group under one SportItem. orc is then
     * rewritten to the game code, with dota2 and dota mapped to dota_2 and lol to
     * league_of_legends.
     */
    private SportItem getSport(DataApiItem match) {
        String sportName = match.getString("sn", "");

        String orc = match.getString("orc", "");
        boolean isEsport = orc.equals("esport");

        if (Func.isEmpty(orc)) {
            String sc = match.getString("sc", "");
            if (sc.equals("dota2") || sc.equals("league_of_legends") || sc.equals("counter_strike") || sc.equals("dota")) {
                isEsport = true;
                match.set("orc", "esport");
            }
        }

        if (isEsport) {
            match.set("rsn", sportName);

            String sn = SportItem.getEsportName();
            sportName = sn;

            String sc = match.getString("sc", "");
            String orcVal = sc;
            if (sc.equalsIgnoreCase("dota2") || sc.equalsIgnoreCase("dota"))
                orcVal = "dota_2";
            else if (sc.equalsIgnoreCase("lol"))
                orcVal = "league_of_legends";

            match.set("orc", orcVal);
        }

        // The sport id is derived from the name, so equal names always map to the same SportItem.
        long id = Convert.stringToId(sportName);

        SportItem sportItem = mSportList.getId(id);
        if (sportItem == null) {
            sportItem = new SportItem();
            sportItem.id = id;
            sportItem.idSport = match.getLong(Columns.ID_SPORT, -1L);
            sportItem.name = sportName;
            sportItem.code = match.getString("sc", "");

            // Esport sports get fixed idSport, index and code, overriding values read from the
            // match.
            if (isEsport) {
                sportItem.idSport = 251L;
                sportItem.index = 13;
                sportItem.code = "esport";
            }

            sportItem.startIconDownloads();
            mSportList.add(sportItem);
        }

        // Refreshed on every call; without "so" the current order is kept.
        sportItem.liveOrder = match.getInteger("so", sportItem.liveOrder);

        return sportItem;
    }

    private RegionItem getRegion(SportItem sportItem, DataApiItem match) {
        Dev.check.notNull(this, sportItem, "Parametr 'sportItem' je null");

        String regionName = match.getString("orn", "");
        String sc = match.getString("sc", "");
        Dev.check.notEmpty(this, regionName, "Nenalezena hodnota 'oppty_region_code'");
        // The region name is combined with the sport code, so a name shared by different sports
        // still yields distinct ids.
        long id = Convert.stringToId(regionName + sc);

        RegionItem regionItem = sportItem.regions.getId(id);
        if (regionItem == null) {
            regionItem = new RegionItem();
            regionItem.id = id;
            regionItem.name = regionName;
            regionItem.sport = sportItem;
            regionItem.idOppty = match.getLong("id_oppty_region", -1L);
            regionItem.sportName = match.getString("rsn", ""); // info z esportu
            sportItem.regions.add(regionItem);
        }
        regionItem.code = match.getString("orc", regionItem.code);

        // Regions created from an esport carry rsn as sportName and take their order from "so";
        // others use "sro".
        if (Func.isEmpty(regionItem.sportName)) {
            regionItem.order = match.getInteger("sro", regionItem.order);
        } else {
            regionItem.order = match.getInteger("so", regionItem.order);
        }

        return regionItem;
    }

    private LeagueItem getLeague(RegionItem regionItem, DataApiItem match) {
        Dev.check.notNull(this, regionItem, "Parametr 'regionItem' je null");

        String leagueName = match.getString("ln", "");
        Dev.check.notEmpty(this, leagueName, "Nenalezena hodnota 'league_name'");

        long idLeague = match.getLong("il", -1L);

        // The league id combines region and league names, so equal league names in different
        // regions stay separate.
        long id = Convert.stringToId(regionItem.name + leagueName);
        LeagueItem leagueItem = regionItem.leagues.getId(id);

        if (leagueItem == null) {
            leagueItem = new LeagueItem();
            leagueItem.id = id;
            leagueItem.name = leagueName;
            leagueItem.region = regionItem;
            leagueItem.idLeague = idLeague;
            regionItem.leagues.add(leagueItem);
        }

        leagueItem.order = match.getInteger("lo", leagueItem.order);

        return leagueItem;
    }
}
