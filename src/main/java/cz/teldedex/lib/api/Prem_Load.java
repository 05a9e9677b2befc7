/*
 * Downloads prematch betting data and turns it into model objects. loadOfferData fetches a base64,
 * gzip-compressed SQLite database, writes it to a temp file, opens it under mSelectLock to check
 * it, renames it onto the "new" database file and then fires events. The other load methods call
 * server endpoints ("prematch.opptyFilter", "prematch.league", "prematch.virtualleague",
 * "prematch.detail"), or fetch raw JSON or virtual data, and copy the returned fields into filter,
 * match, odd, league and detail objects. The virtual-sport path builds leagues from short field
 * keys, splits dog/horse matches into start and order lists, and appends fixed entries with ids
 * -154 and -155. State shared with the parent class includes mOfferRequestWorking,
 * mLanguageChange, the temp and new database files, matchDetail and mMainBetsName.
 */
package cz.teldedex.lib.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OpptyFilterItem;
import cz.teldedex.lib.model.OpptyFilterList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.VsportFilters;
import cz.teldedex.lib.model.VsportRegionSortList;
import cz.teldedex.lib.request.LeagueForOpptyFilterRequest;
import cz.teldedex.lib.request.OpptyFilterRequest;
import cz.teldedex.lib.request.PremDetailRequest;
import cz.teldedex.lib.tool.SqlHelper;
import cz.teldedex.lib.util.DateTime;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;

/**
 * Inherits the database files, locks, flags and dbConfValue/dbClose helpers from Prem_Db and adds
 * the network loading and parsing on top of them.
 */
class Prem_Load extends Prem_Db {

    /**
     * One shared SportItem instance is set as region.sport on every virtual league, including the
     * -154 and -155 entries, so they all report sport id 2001.
     */
    public static final SportItem virtualSport = new SportItem() {
        {
            code = "sporty_wirtualne";
            id = 2001;
            idSport = 2001;
        }
    };

    /**
     * Returns false when the load is skipped (no network, or a load already running), when the
     * server sends nothing, or when decoding, writing or opening the file fails. Both events and
     * the refresh-time update run only when the load is not skipped.
     */
    public boolean loadOfferData()
    {
        // Called before any work because the method does network, file and database I/O.
        Dev.check.notUIThread(this, "loadOffer");

        boolean bRet = false;
        // While mOfferRequestWorking is set, a further call returns false at once instead of
        // starting a second download over the same temp file.
        if (LibMain.server.isNetwork && !mOfferRequestWorking)
        {
            bRet = true;
            mOfferRequestWorking = true;

            long time = System.currentTimeMillis();

            Dev.log.info(this,"Premoffer begin: ");

            // The value stored under config key 20 is passed to the server as `last`. After a
            // language change an empty string is sent instead, and the flag is cleared so only
            // this one call is affected.
            String last = mLanguageChange ? "" : dbConfValue(20, "");
            mLanguageChange = false;

            // The response is base64 text of gzip data, as the decoding steps below show.
            String szData = LibMain.server.prematchDbData(last);
            if (Func.isNoEmpty(szData))
            {
                Dev.log.info(this,"== Premoffer loadItems: ");

                ByteArrayInputStream bi = null;
                GZIPInputStream gi = null;
                FileOutputStream out = null;
                Cursor cr = null;

                try
                {
                    // Streams are chained: base64 is decoded in memory, then gunzipped while being
                    // copied into the temp file.
                    bi = new ByteArrayInputStream(Base64.decode(szData, Base64.DEFAULT));
                    gi = new GZIPInputStream(bi);

                    // !!! Pozor do NEW se nesmi psat!!
                    if (mDbFileTemp.exists()) mDbFileTemp.delete();
                    // The old temp file is removed first, so the stream starts from an empty file
                    // and no stale bytes from a longer earlier download remain.
                    out = new FileOutputStream(mDbFileTemp);

                    // The copy goes in 1 KB chunks; read returns -1 at the end of the gzip stream,
                    // which ends the loop.
                    byte[] buffer = new byte[1024];
                    for (int read; (read = gi.read(buffer)) != -1; )
                        out.write(buffer, 0, read);
                }
                catch (Exception e)
                {
                    // A decode or write error lowers the result, and the swap below is skipped.
                    bRet = false;
                }
                finally
                {
                    // Closing in finally releases all three streams even after an exception. The
                    // output is closed first so the file is complete before it is opened below.
                    Func.close(out);
                    Func.close(gi);
                    Func.close(bi);
                }

                // The check and swap run only when the whole download was written without error.
                if (bRet && mDbFileTemp.exists())
                {
                    // Code that synchronizes on mSelectLock is blocked while the file is checked,
                    // deleted and renamed.
                    synchronized (mSelectLock)
                    {
                        SQLiteDatabase db = null;
                        try
                        {
                            // Opening the downloaded file and reading one row of matches checks
                            // that it is a readable database with that table; a failure is logged
                            // and keeps the file from being installed.
                            db = SQLiteDatabase.openDatabase(mDbFileTemp.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                            cr = db.rawQuery("SELECT * FROM matches LIMIT 1", null);
                        }
                        catch (Exception e1) {
                            Dev.log.err(PremApi.class, e1);
                            bRet = false;
                        }
                        finally
                        {
                            // dbClose releases both the cursor and the database before the file is
                            // renamed or deleted.
                            dbClose(db, cr);
                        }


                        // The existing new file is deleted first so that renameTo has a free
                        // target path.
                        if (bRet && mDbFileNew.exists()) SqlHelper.deleteDatabase(mDbFileNew);
                        if (bRet) mDbFileTemp.renameTo(mDbFileNew);
                        // This runs in every case. After a successful rename nothing is left at
                        // the temp path, so it mainly removes a file that failed the check.
                        SqlHelper.deleteDatabase(mDbFileTemp);
                    }

                    // PREM_OFFER_FINISH signals only a successfully installed database.
                    // PREM_LOADED_OFFER below is sent after every attempt that was not skipped.
                    if (bRet) LibMain.eventCall(Const.Event.PREM_OFFER_FINISH);
                }
            }
            else
            {
                bRet = false;
            }

            // The refresh time is stored in memory and persisted under "premLoadOfferLastTime"
            // even when the download failed, so a failed attempt also counts as a refresh.
            mOfferRefreshLastTime = LibMain.envrs.getTM();
            LibMain.setting.saveLong("premLoadOfferLastTime", mOfferRefreshLastTime);

            // The flag is cleared before the event, so a listener that reacts to PREM_LOADED_OFFER
            // can start another load.
            mOfferRequestWorking = false;
            LibMain.eventCall(Const.Event.PREM_LOADED_OFFER);

            // Logs the elapsed milliseconds and the size of the base64 text.
            Dev.log.info(this,"PremOffer finish {" + (System.currentTimeMillis() - time) + "}   [" + Convert.prettyFileSize(szData.length()) + "]");
        }

        return bRet;
    }

    /**
     * The special dateFrom value "TODAY_TOMOROW" is replaced by today's date, and dateTo is set to
     * tomorrow's date, giving a two-day range. Any other value is sent as given with an empty end
     * date.
     */
    public OpptyFilterList loadOpptyFilter(long idSport, String dateFrom, String timeFrom, String round) {
        String dateTo = "";
        if (dateFrom != null && dateFrom.equals("TODAY_TOMOROW")) {
            dateFrom = DateTime.getTodayUNI();
            dateTo = DateTime.getTomorrowUNI();
        }
        OpptyFilterRequest mapper = new OpptyFilterRequest(idSport);
        mapper.dateFilter = dateFrom;
        mapper.dateTimeFilter = timeFrom;
        mapper.dateEndFilter = dateTo;
        // round is optional. For example, "3" sets mapper.round to 3, while "x3" is only logged
        // and the request goes out without a round.
        if (Func.isNoEmpty(round)) try {
            mapper.round = Integer.parseInt(round);
        } catch (NumberFormatException e) {
            Dev.log.err(e, e.getMessage());
        }

        ServerArg arg = new ServerArg("prematch.opptyFilter", mapper);
        // Setting responseType makes ServerRpc.call return a DataApiList, which is why the cast
        // below holds.
        arg.responseType = DataApiList.class;

        DataApiList lstOppty = (DataApiList)ServerRpc.call(arg);
        OpptyFilterList list = new OpptyFilterList();
        for (DataApiItem item : lstOppty)
        {
            // Items missing any of the three oppty-type keys are dropped without notice.
            if (item.has("id_oppty_type") && item.has("oppty_type_name") && item.has("oppty_type_name_cnt")) {
                OpptyFilterItem o = new OpptyFilterItem();
                o.parseFrom(item);
                list.put(o);
            }
        }
        return list;
    }

    /**
     * Keeps the regular league endpoint by passing isVsport as false.
     */
    public void loadMatches(EntityList<? extends EntityItem> lst, LeagueItem itemLeague, int round, String dateFrom) {
        loadMatches(lst, itemLeague, round, dateFrom, false);
    }

    /**
     * Fills the caller's map with prematch id to live id pairs taken from a fixed JSON feed. Parse
     * errors are logged, and the loop then works on whatever the list holds.
     */
    public void loadLinkedMatches(HashMap<Long, Long> mReturnMatchList) {
        DataApiList mLinkedList = new DataApiList();
        byte[] content = Server.getBytes("https://data.example/compare_sports_all/json/events.json", null);
        JsonParser parser = null;
        JsonFactory f = new JsonFactory();
        try {
            parser = f.createJsonParser(content);
            mLinkedList.fillFrom(parser);
        }
        catch (Exception e) {
            Dev.log.err(Server.class, e);
        } finally {
            // The parser is closed in finally, so it is released even when parsing throws.
            Func.close(parser);
        }

        long idPrem, idLive;
        for (DataApiItem item : mLinkedList) {
            // Missing ids default to -1 before the Func.isNoEmpty check. A repeated id_prem
            // overwrites the earlier live id in the map.
            idPrem = item.getLong("id_prem", -1);
            idLive = item.getLong("id_live", -1);
            if (Func.isNoEmpty(idPrem) && Func.isNoEmpty(idLive))
                mReturnMatchList.put(idPrem, idLive);
        }
    }

    /**
     * Results are cached per league, round and date. For example, league 12, round 3 and dateFrom
     * "D" use the key "league_detail_12_3_D". Only a non-empty response is cached (for 1000*60 in
     * the unit cache.set takes), so an empty or failed response is fetched again on the next call.
     */
    public void loadMatches(EntityList<? extends EntityItem> lst, LeagueItem itemLeague, int round, String dateFrom, boolean isVsport) {
        String keyCache = "league_detail_" + itemLeague.idLeague + "_" + round + "_" + dateFrom;
        DataApiList lstMatches = LibMain.data.cache.get(keyCache, null);
        if (lstMatches == null) {
            LeagueForOpptyFilterRequest postOttoData = new LeagueForOpptyFilterRequest(itemLeague.idLeague, round);
            postOttoData.dateFilter = dateFrom;
            ServerArg arg = new ServerArg(isVsport ? "prematch.virtualleague" : "prematch.league", postOttoData);
            arg.responseType = DataApiList.class;
            lstMatches = (DataApiList)ServerRpc.call(arg);
            if (lstMatches != null && lstMatches.size() > 0) {
                LibMain.data.cache.set(keyCache, lstMatches, 1000*60);
            }
        }
        // When nothing could be loaded, lst is left unchanged.
        if (lstMatches == null) return;
        // order is the item's position in the server list and counts skipped items too. For
        // example, with three items where the second is already finished, the added matches get
        // orders 0 and 2.
        int order = 0;
        for (DataApiItem item : lstMatches){
            MatchItem match = getMatch(item, itemLeague);
            // This overwrites the oppty_type_order value that getMatch copied in.
            match.mainOppty.order = order;
            // Only matches that finish in the future and carry an odds array reach the list.
            if (match.dateFinish.isFuture() && item.has("odds")) {
                DataApiList lstOdd = item.getArray("odds");
                getOdd(lstOdd, match);
                ((EntityList) lst).put(match);
            }
            order++;
        }
    }

    /**
     * Copies one league-endpoint item into a new MatchItem. Most lookups use the match's current
     * field as the default, so a missing key keeps the MatchItem's initial value.
     */
    private MatchItem getMatch(DataApiItem item, LeagueItem itemLeague) {
        MatchItem match = new MatchItem();
        match.customBetAvailable = item.getInteger("custom_bet_match_available", 0);
        match.isLive = false;
        // id_opportunity_main takes priority; id_opportunity is used only when the main key is
        // absent.
        if (item.has("id_opportunity_main")) match.id = item.getLong( "id_opportunity_main", -1);
            else match.id = item.getLong("id_opportunity", match.id);

        match.league = itemLeague;

        match.contestant1Name = item.getString("team_name_1", match.contestant1Name);
        match.contestant2Name = item.getString("team_name_2", match.contestant2Name);

        // Contestant names are taken from oppty_name only when both team name fields came back
        // empty.
        if (match.contestant1Name.isEmpty() && match.contestant2Name.isEmpty()) {
            parseContestantsFromOppty(match, item.getString("oppty_name", ""));
        }

        match.note = item.getString("oppty_note", match.note);

        String szDate = item.getString("oppty_end_date", match.partName).trim();
        String szTime = item.getString("oppty_end_time", match.timeName).trim();

        // Date and time are joined with a space for parsing, while timeName gets the formatted
        // display form of the same two strings.
        match.dateFinish.setDateTime(szDate + " " + szTime);
        match.timeName = Convert.pretyDateTime(szDate, szTime);

        match.mainOppty.match = match;
        match.mainOppty.id = item.getLong( "id_opportunity", match.id);
        match.mainOppty.opptyName = item.getString("oppty_name", match.mainOppty.opptyName);
        match.mainOppty.idOpptyType = item.getLong( "id_oppty_type", match.mainOppty.idOpptyType);
        // When the item has no bet type name, the shared mMainBetsName is used.
        match.mainOppty.name = item.getString("oppty_type_name", mMainBetsName);
        match.mainOppty.infoNumber = item.getLong( "oppty_info_number", match.mainOppty.infoNumber);
        match.mainOppty.order = item.getInteger( "oppty_type_order", match.mainOppty.order);
        match.mainOppty.handicapValue = item.getDouble("oppty_handicap_value", match.mainOppty.handicapValue);

        match.countOfSidebets = item.getInteger("count_of_sidebets", match.countOfSidebets);

        match.virtual_round = item.getString("virtual_round", match.virtual_round);
        match.virtual_season = item.getString("virtual_season", match.virtual_season);
        match.statisticUrl = item.getString("statisticUrl", match.statisticUrl);
        return match;
    }

    /**
     * Splits on "-". For example, "Alpha - Beta" gives "Alpha" and "Beta", "Solo" sets only
     * contestant 1, and "A-B-C" gives "A" and "B" and drops the rest.
     */
    void parseContestantsFromOppty(MatchItem match, String opptyName) {
        if (opptyName.isEmpty()) return;
        String[] split = opptyName.split("-");
        match.contestant1Name = split[0].trim();
        if (split.length > 1) match.contestant2Name = split[1].trim();
    }

    /**
     * Adds one OddItem per entry to the match's main opportunity. longText falls back to the short
     * tip name when tip_name is missing, and a missing numeric value passes an empty string to
     * setValue.
     */
    private void getOdd(DataApiList lstOdd, MatchItem match) {
        for (DataApiItem item : lstOdd){
            OddItem odd = OddItem.create(item.getLong("id_odds", -1));
            odd.oppty = match.mainOppty;
            odd.name = item.getString("tip_shortname", odd.name);
            odd.idTip = item.getLong( "id_tip", odd.idTip);
            odd.longText = item.getString("tip_name", odd.name);

            odd.sortType = item.getInteger("id_oppty_type_odds_sort_type", odd.sortType);
            odd.setValue(item.getString("odds_value_numeric", ""));
            match.mainOppty.odds.add(odd);
        }
    }

    /**
     * Returns false only when called on the UI thread; otherwise it parses the response into lst
     * and returns true. synchronized keeps two virtual loads from changing lst at the same time.
     */
    public synchronized boolean loadVirtualOffer(LeagueList lst, HashMap<String, Integer> mFilterList, String url, ArrayList<Integer> mVsportDisabledList) {
        if (LibMain.isInUiThread()) return false; //nechceme to delat v ui vlakne!!
        String mUrlData = url;
        // Each filter entry becomes "filter[key]=value&", and the final "&" is cut off. For
        // example, {"a": 1} gives url + "?filter[a]=1". Parameter order follows HashMap iteration
        // and is not fixed.
        if (!mFilterList.isEmpty())
        {
            mUrlData = mUrlData+"?";
            for (String key : mFilterList.keySet())
                mUrlData = mUrlData + "filter[" + key + "]=" + String.valueOf(mFilterList.get(key))+"&";

            mUrlData = mUrlData.substring(0,mUrlData.length()-1);
        }

        DataApiList lstLeague = Server.getDataApiItemVirtual(mUrlData);
        parseVirtualOffer(lstLeague, lst, mVsportDisabledList);
        // Sorts ascending by order, so the -155 entry (order 2) sorts early and the -154 entry
        // (order 100000) sorts after leagues with lower order values.
        Collections.sort(lst, (o1, o2) -> Integer.compare(o1.order, o2.order));
        return true;
    }

    /**
     * In kiosk mode the caller's disabled list decides; otherwise the disabled ids from app info
     * decide.
     */
    private boolean isVsportEnabled(int dogHorseId, ArrayList<Integer> mVsportDisabledList) {
        if (LibMain.envrs.isKioskMode) {
            return !mVsportDisabledList.contains(dogHorseId);
        }
        return !LibMain.data.appInfo.vSportsIdDisabled.contains(dogHorseId);
    }

    /**
     * Rebuilds virtual leagues in lst. refreshCache is emptied first and afterwards holds only the
     * leagues rebuilt in this pass that have matches.
     */
    private void parseVirtualOffer(DataApiList lstLeague, LeagueList lst, ArrayList<Integer> mVsportDisabledList) {
        LeagueItem itemLeague;
        MatchItem match;
        MatchList lstMatch;
        VsportFilters mFilters;
        List<OddItem.OrderContestant> mOrderList;
        lst.refreshCache.clear();
        for (DataApiItem item : lstLeague)
        {
            int dogHorseId = item.getInteger( "ior", -1);
            if (!isVsportEnabled(dogHorseId, mVsportDisabledList)) {
                continue;
            }

            // The league id is the item's "ior" value, which is also used as the disabled-list key
            // above.
            long idLeague = dogHorseId;
            itemLeague = lst.getId(idLeague);
            // A league already in lst is kept as it is unless it is marked vsInvalidData; only
            // invalid or absent leagues are removed and rebuilt.
            if (itemLeague != null && !itemLeague.vsInvalidData) continue;
            lst.remove(itemLeague);
            itemLeague = new LeagueItem();

            itemLeague.id = idLeague;
            itemLeague.region.id = idLeague;

            itemLeague.name = item.getString("orn", "");
            itemLeague.region.code = item.getString("orc", "");
            itemLeague.region.name = itemLeague.region.code;


            itemLeague.time = item.getString("ost", "");
            // max_rounds is a first value; a matching region sort entry replaces it further down.
            itemLeague.sumRoundCount = item.getInteger("max_rounds", 0);
            itemLeague.betGamesUrl =  item.getString("video_url", "");
            itemLeague.region.sport = virtualSport;
            itemLeague.vsInvalidData = false;

            lstMatch = new MatchList();
            mOrderList = new ArrayList<>();
            mFilters = new VsportFilters();
            // Each match is built, and only matches with an odds array go further. Dog/horse
            // matches go either to orderList with an order filter, or to startList with a
            // contestant entry in mOrderList. A start-list filter is added only once per start
            // date-time. Only active matches enter lstMatch.
            DataApiList lstMatches = item.getArray("matches");
            for (DataApiItem itemMatch : lstMatches)
            {
                match = getVirtualMatch(itemMatch, itemLeague);
                match.virtual_round_sum = item.getString("max_rounds", "");
                if(itemMatch.has("odds")) {
                    DataApiList lstOddArray = itemMatch.getArray("odds");
                    getVirtualOdd(lstOddArray, match);

                    if (match.isVsportDogHorse()) {
                        if (!mFilters.hasStartList(match.dateFinish.getDateTimeUni()) && !match.isVsportOrder()) {
                            mFilters.add(new VsportFilters.Filter(match, false));
                        }

                        if (match.isVsportOrder()) {
                            mFilters.add(new VsportFilters.Filter(match, true));
                            itemLeague.orderList.add(match);
                        } else {
                            itemLeague.startList.add(match);
                            mOrderList.add(new OddItem.OrderContestant(match.mainOppty.opptyName, match.virtual_round, match.virtualOrder));
                        }
                    }

                    if (match.isActiveVsport())
                        lstMatch.put(match);
                }
            }
            // link each odd's placing order to the contestants of the same round
            for (MatchItem itemMatch : lstMatch) {
                for (OddItem oddItem : itemMatch.mainOppty.odds) {
                    oddItem.orderContestants.clear();
                    // For each placing number in the odd, the first contestant from the same round
                    // with that order is linked. For example, placings [2, 5] in round "7" link
                    // the contestants with orders 2 and 5 in round 7, and a number with no match
                    // is skipped.
                    for (int order : oddItem.virtualOrder) {
                        for (OddItem.OrderContestant orderContestant : mOrderList) {
                            if (itemMatch.virtual_round.equals(orderContestant.round) && order == orderContestant.order) {
                                oddItem.orderContestants.add(orderContestant);
                                break;
                            }
                        }
                    }
                }
            }
            // When the region code has a sort entry, it sets side-bet display and round count, and
            // moves the filters of each bundle into the league in bundleSort order. Filters left
            // over are appended after them further down.
            VsportRegionSortList.VsportRegionSort sort = LibMain.data.appInfo.vSportOrder.getSortByCode(itemLeague.region.code);
            if (sort != null) {
                itemLeague.showSideBets = sort.sideBetsCountShow;
                itemLeague.sumRoundCount = sort.sumRoundCount;
                for (int bundleId : sort.bundleSort) {
                    List<VsportFilters.Filter> filters = mFilters.getFiltersByBundleId(bundleId);
                    for (VsportFilters.Filter filter : filters) {
                        itemLeague.filters.add(filter);
                        mFilters.remove(filter);
                    }
                }
            }
            // Matches are ordered by finish time, earliest first.
            Collections.sort(lstMatch, new Comparator<MatchItem>() {
                @Override
                public int compare(MatchItem o1, MatchItem o2) {
                    return o1.dateFinish.compareTo(o2.dateFinish);
                }
            });
            itemLeague.matches = lstMatch;
            if (!mFilters.isEmpty()) {
                itemLeague.filters.addAll(mFilters);
            }
            // A league without active matches is not added and stays out of lst after being
            // removed above. Its order comes from the region sort entry, or 0 when there is none.
            if (!itemLeague.matches.isEmpty()) {
                VsportRegionSortList.VsportRegionSort sort2 = LibMain.data.appInfo.vSportOrder.getSortByCode(itemLeague.region.code);
                itemLeague.order = sort2 == null ? 0 : sort2.sort;
                lst.add(itemLeague);
                lst.refreshCache.add(itemLeague);
            }
        }

        // The -154 entry is added once, only outside kiosk mode, when at least one league exists
        // and -154 is not in the app's disabled ids. It carries an empty match list.
        LeagueItem chat = lst.getId(-154L);
        if (!LibMain.data.appInfo.vSportsIdDisabled.contains(-154) && lst.size() > 0 && chat == null && !LibMain.envrs.isKioskMode) {
            itemLeague = new LeagueItem();
            itemLeague.id = -154L;
            itemLeague.region.id = -154L;
            itemLeague.order = 100000;
            itemLeague.name = "Czat";
            itemLeague.region.code = "chat";
            itemLeague.region.name = itemLeague.region.code;
            itemLeague.time = "";
            itemLeague.sumRoundCount = 0;
            itemLeague.betGamesUrl =  "";
            itemLeague.region.sport = virtualSport;
            itemLeague.matches = new MatchList();
            lst.add(itemLeague);
        }

        // This entry with id -155 is added only when it is not already in the list.
        if (
            lst.getId(-155L) == null &&
            LibMain.data.appInfo.allowTwain &&
            !LibMain.data.appInfo.links.getTwain().getLink().equals("") &&
            !LibMain.data.appInfo.allowedHybridDashboard
        ) {
            // Same shape as the -154 entry but with order 2. It requires allowTwain, a non-empty
            // link from getTwain() and allowedHybridDashboard to be off.
            itemLeague = new LeagueItem();
            itemLeague.id = -155L;
            itemLeague.region.id = -155L;
            itemLeague.order = 2;
            itemLeague.name = "Twain";
            itemLeague.region.code = "twain";
            itemLeague.region.name = itemLeague.region.code;
            itemLeague.time = "";
            itemLeague.sumRoundCount = 0;
            itemLeague.betGamesUrl =  "";
            itemLeague.region.sport = virtualSport;
            itemLeague.matches = new MatchList();
            lst.add(itemLeague);
        }
    }

    /**
     * Reads the short field keys of one virtual match. It also writes idLeague and the league name
     * onto the shared league object, so the last match parsed sets them.
     */
    private MatchItem getVirtualMatch(DataApiItem item, LeagueItem itemLeague) {
        MatchItem match = new MatchItem();
        match.isLive = false;
        match.id = item.getLong("iop", match.id);
        // idParent defaults to the id just read, so a match without "iopp" is its own parent.
        match.idParent = item.getLong("iopp", match.id);
        itemLeague.idLeague = item.getLong( "il", -1);
        match.league = itemLeague;

        match.contestant1Name = item.getString("c1n", match.contestant1Name);
        match.contestant2Name = item.getString("c2n", match.contestant2Name);

        // A combined "dt" value is preferred; otherwise separate date and time fields are joined
        // the same way as in getMatch.
        if (item.has("dt")) {
            String szDateTime = item.getString("dt", "").trim();
            match.dateFinish.setDateTime(szDateTime);
            match.timeName = match.dateFinish.getDate(true);
        } else {
            String szDate = item.getString( "oed", match.partName).trim();
            String szTime = item.getString( "oet", match.timeName).trim();
            match.dateFinish.setDateTime(szDate + " " + szTime);
            match.timeName = Convert.pretyDateTime(szDate, szTime);
        }

        match.mainOppty.match = match;
        match.mainOppty.id = item.getLong("iop", match.id);
        match.regionId = item.getLong( "ior", -1);
        match.mainOppty.opptyName = item.getString("opn", match.mainOppty.opptyName);
        match.mainOppty.name = item.getString("bn", mMainBetsName);
        match.league.name = item.getString("ln", "");
        match.mainOppty.infoNumber = item.getLong( "oin", match.mainOppty.infoNumber);
        match.mainOppty.order = item.getInteger("oppty_type_order", match.mainOppty.order);
        match.mainOppty.handicapValue = item.getDouble("ohv", match.mainOppty.handicapValue);

        match.countOfSidebets = item.getInteger("sbc", match.countOfSidebets);

        match.virtual_round = item.getString("r", match.virtual_round);
        match.virtual_season = item.getString("si", match.virtual_season);
        match.regionName = item.getString("orn", match.regionName);
        match.tournamentName = item.getString("tn", "");
        match.tournamentNameShort = item.getString("tns", "");
        match.surfaceField = item.getString("sf", "");
        match.distanceRace = item.getString("dst", "");
        match.virtualOrder = item.getInteger("sp", match.virtualOrder);
        match.bundleId = item.getLong("ib", match.bundleId);
        match.jockerId = item.getString("ji", match.jockerId);

        // Only for region id 1000004 is onService read, with 2 as the default.
        if (match.regionId == 1000004L) match.onService = item.getInteger("go", 2);

        // Dog/horse matches get no side bets; other virtual matches take the bet name from "otn",
        // replacing the "bn" value set above.
        if (match.isVsportDogHorse())
            match.countOfSidebets = 0;
        else
            match.mainOppty.name = item.getString("otn", mMainBetsName);

        return match;
    }

    /**
     * "spl" gives the placing numbers that parseVirtualOffer later links to contestants.
     */
    private void getVirtualOdd(DataApiList lstOdd, MatchItem match) {
        for (DataApiItem item : lstOdd){
            OddItem odd = OddItem.create(item.getLong("io", -1));
            odd.virtualOrder = item.getIntArray("spl");
            odd.oppty = match.mainOppty;
            odd.name = item.getString("tn", odd.name);
            odd.longText = item.getString("otl", odd.name);
            odd.setValue(item.getString("ov", ""));
            match.mainOppty.odds.add(odd);
        }
    }

    /**
     * All request fields are sent as strings. For an active virtual match with a non-zero parent
     * id, the parent id is requested instead of the match's own id.
     */
    protected synchronized MatchDetail loadDetailDataApi(MatchItem matchItem) {
        PremDetailRequest p = new PremDetailRequest();
        p.sport = matchItem.getSport().idSport + "";
        p.region = matchItem.league.region.idOppty + "";
        p.league = matchItem.league.idLeague + "";
        if (matchItem.isActiveVsport() && matchItem.idParent != 0)
            p.match = matchItem.idParent + "";
        else
            p.match = matchItem.id + "";

        ServerArg arg = new ServerArg("prematch.detail", p);
        DataApiItem item = (DataApiItem)ServerRpc.call(arg);

        return parseMatchDetail(item, matchItem);
    }

    /**
     * Stores the parsed detail in matchDetail before the event fires, so listeners can read it.
     * Always returns true.
     */
    public synchronized boolean loadDetailData(MatchItem matchItem)
    {
        matchDetail = loadDetailDataApi(matchItem);
        LibMain.eventCall(Const.Event.PREM_DETAIL_FINISH);
        return true;
    }

    /**
     * Builds a MatchDetail whose main opportunity comes from main_odds and whose extra
     * opportunities come from side_bets, each with its own odds.
     */
    private  MatchDetail parseMatchDetail(DataApiItem dData, MatchItem match) {
        MatchDetail itemRet = new MatchDetail();
        itemRet.parent = match;
        DataApiItem itemMatch = dData.getObject("match");
        itemRet.name = itemMatch.getString("name", "");
        DataApiList lst, lstOddArray;

        DataApiItem itemOppty = dData.getObject("opportunity");

        lst = itemOppty.getArray("main_odds");
        for (DataApiItem item : lst) {
            // The main opportunity's fields are filled from the first item that gives an id. While
            // the id is still -1, each following item tries again, and every item also adds one
            // odd.
            if (itemRet.mainOppty.id == -1){
                itemRet.mainOppty.id = item.getLong("id_opportunity", -1);
                // Name fallback order is oppty_type_name, then the match's main name if it is
                // non-empty, then OpptyItem.getDefName().
                itemRet.mainOppty.name = item.getString("oppty_type_name", Func.isNoEmpty(match.mainOppty.name) ? match.mainOppty.name : OpptyItem.getDefName());
                itemRet.mainOppty.opptyName = item.getString("oppty_name", match.mainOppty.opptyName);
                itemRet.mainOppty.idOpptyType = item.getLong("id_oppty_type", itemRet.mainOppty.idOpptyType);
                itemRet.mainOppty.opptyNote = itemMatch.getString("note", match.mainOppty.opptyNote);
                itemRet.mainOppty.infoNumber = item.getInteger("oppty_info_number", -1);
                itemRet.mainOppty.order = item.getInteger("oppty_type_order", 0);
                itemRet.mainOppty.handicapValue = item.getDouble("oppty_handicap_value", 0);
                itemRet.mainOppty.viableForCustomBet = item.getInteger("custom_bet_market_available", 0);
                itemRet.mainOppty.match = match;
            }

            OddItem odd = OddItem.create(item.getLong("id_odds", -1));
            odd.oppty = itemRet.mainOppty;
            odd.name = item.getString("tip_shortname", "");
            odd.idTip = item.getLong( "id_tip", 0);
            odd.longText = item.getString("tip_name", "");
            odd.setValue(item.getString("odds_value", ""));
            itemRet.mainOppty.odds.add(odd);
        }
        if (itemOppty != null) {
            lst = itemOppty.getArray("side_bets");
            for (DataApiItem item : lst)
            {
                OpptyItem oppty = new OpptyItem();

                oppty.id = item.getLong("id_opportunity", -1);
                oppty.name = item.getString("oppty_type_name", "");
                oppty.opptyName = item.getString("oppty_name", "");
                oppty.opptyNote = item.getString("oppty_note", "");
                oppty.infoNumber = item.getInteger("oppty_info_number", -1);
                oppty.order = item.getInteger("oppty_type_order", 0);
                oppty.handicapValue = item.getDouble("oppty_handicap_value", 0);
                // id_oppty_tree_type value 2 marks isTypeGamer; any other value or a missing key
                // gives false.
                oppty.isTypeGamer = item.getInteger("id_oppty_tree_type", 0) == 2;
                oppty.idOpptyType = item.getLong( "id_oppty_type", -1);
                oppty.viableForCustomBet = item.getInteger("custom_bet_market_available", 0);
                oppty.match = match;

                itemRet.opptys.add(oppty);

                lstOddArray = item.getArray("side_oppty");
                for (DataApiItem itemOdd : lstOddArray)
                {
                    OddItem odd = OddItem.create(itemOdd.getLong("id_odds", -1));
                    odd.oppty = oppty;
                    odd.name = itemOdd.getString("tip_name", "");
                    // The full tip name is preferred, and the short name is used when it is empty.
                    // longText gets the same chosen text.
                    if (Func.isEmpty(odd.name)) odd.name = itemOdd.getString("tip_shortname", "");
                    odd.longText = odd.name;
                    odd.idTip = itemOdd.getLong( "id_tip", -1);
                    odd.contestantName = itemOdd.getString("contestant_name", "");
                    odd.opptyName = itemOdd.getString("oppty_name", "");
                    odd.isHome = itemOdd.getBoolean("is_home_team_player_market", false);
                    odd.setValue(itemOdd.getString("odds_value", ""));
                    oppty.odds.add(odd);
                }
            }
        }
        return itemRet;

    }
}
