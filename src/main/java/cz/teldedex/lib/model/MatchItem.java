/*
 * Models one betting match, live or prematch, filled step by step from API records by parseFrom
 * and read by display helpers. Most fields are read with their current value as the fallback
 * argument, so repeated records merge into the same object. Opportunities and odds are found by
 * id, or created and linked back to this match. The game clock is anchored when parseFrom reads a
 * numeric gt value and is then advanced by each showGameTime call, so both methods share
 * gameTimeVal and gameTimeTS. Activity checks combine displayType with time windows from LibMain
 * app settings.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;

public class MatchItem extends MatchItem_Favourite {

    public static final String VS_UNASTV = "UnasTV";
    public static final String VS_UNASTV_WEB     = "UnasTV+";
    public static final String VS_PERFORM = "Perform";
    public static final String VS_IMG = "IMG";
    public static final String VS_BETRADAR = "Betradar";
    /**
     * Ids in this inclusive range mark the UnasTV stream as the web variant.
     */
    private static final long UNASTV_WEB_MIN = 999999850;
    private static final long UNASTV_WEB_MAX = 999999899;

    /**
     * Ids in this inclusive range still set the UnasTV provider; it sits directly below the web
     * range and does not overlap it.
     */
    private static final long UNASTV_IGNORE_MIN = 999999800;
    private static final long UNASTV_IGNORE_MAX = 999999849;

    public static final String VS_NONE = "";

    public int customBetAvailable = 0;
    public long idParent = 0;
    public boolean isLive = false;
    public long linkedLiveId = -1;
    public String contestant1Name = "";
    public String contestant2Name = "";
    public String note = "";
    public DateTime dateStart = new DateTime();
    public DateTime dateFinish = new DateTime();
    public boolean gameHidden = false;
    /**
     * Compared with DISPLAY_TYPE_PRE, RUN and END; the initial -1 matches none of them until
     * parseFrom reads gpdt.
     */
    public int displayType = -1;
    public int idProvider = -1;
    public boolean hasStream = false;
    public int bestsellerStanding = -1;

    public int countOfSidebets = -1;
    /**
     * The headline opportunity; its first odd drives the outright value, sort-type and
     * virtual-order checks, and parseFrom replaces it when the incoming id differs.
     */
    public OpptyItem mainOppty = new OpptyItem();
    /**
     * All opportunities of the match, looked up by id; parseFrom finds or creates entries here,
     * and their odds feed getSideBetsCount and isResultState.
     */
    public OpptyList opptyItems = new OpptyList();
    public String timeName = "";
    /**
     * Current clock minute and the millisecond time it was last anchored or advanced; showGameTime
     * changes both, and a gt value in parseFrom resets them.
     */
    private int gameTimeVal = -1;
    private long gameTimeTS = 0;
    public String timeOnlyName = "";
    public String partName = "";
    /**
     * Must be positive for showGameTime and getGamePart to show a clock.
     */
    public int gameShowTime = -1;
    public DateTime timestampStartGameParts = null;
    public Integer gamePartsStartingMinute = null;

    public int gameIsTop = -1;
    public String gameSoftnetLivetrackerId = "";
    public String statisticUrl = "";
    public boolean openChat = false;
    public int virtualOrder = -1;
    public String jockerId = "";
    public int onService = -1;
    public final ScoreItem scoreOverall = new ScoreItem();
    public final ScoreList scoreParts = new ScoreList();
    public final ScoreItem scoreGame = new ScoreItem();

    public String virtual_season = "";
    public String virtual_round = "";
    public String virtual_round_sum = "";

    public String gameScoreOverall = "";
    public String gameScorePart = "";
    public String gameScoreGame = "";
    public Long streamId = null;
    public Long streamIMGId = null;
    public Long streamUnasTvId = null;
    public Long streamPerformId = null;
    public String streamPrimaryUrl = null;
    /**
     * Set by the last stream key found in parseFrom and stays VS_NONE when none is found.
     */
    public String streamProvider = VS_NONE;
    public String regionName = "";
    public String tournamentName = "";
    public String tournamentNameShort = "";
    public String surfaceField = "";
    public String distanceRace = "";
    public int gameDataProviderId = -1;
    public boolean hasGameBetradarLiveTracker = false;
    /**
     * Start times from the os list; each bracketed list that is parsed replaces the contents.
     */
    public ArrayList<DateTime> matchTimes = new ArrayList<>();
    public long regionId = -1;
    public long bundleId = -1;

    /**
     * True when only the first contestant is named.
     */
    public boolean isOutright(){
        if (Func.isNoEmpty(contestant1Name) && Func.isEmpty(contestant2Name))
            return true;

        return false;
    }


    /**
     * Value of the first odd of the main opportunity, or 0 when there is no such odd.
     */
    public double getOutrightValue(){

        if (mainOppty != null && !mainOppty.odds.isEmpty()) {
            return mainOppty.odds.get(0).value;
        }
        return 0;
    }

    /**
     * True only when the first odd of the main opportunity has sortType 2; no odds gives false.
     */
    public boolean isTypeOutrights() {

        if(mainOppty != null && !(mainOppty.odds.isEmpty())){
            OddItem odd = mainOppty.odds.get(0);

            if (odd.sortType == 2){
                return true;
            }
        }
        return false;
    }

    public boolean streamIsWeb() {
        return streamProvider.equals(VS_UNASTV_WEB);
    }

    /**
     * All four must hold: the app flag, hasStream, a UnasTV id and a known data provider id.
     */
    public boolean streamIsBetradar() {
        return LibMain.data.appInfo.showBetRadarStream && hasStream && streamUnasTvId != null && gameDataProviderId != -1;
    }

    /**
     * Live matches follow displayType: hidden games are never active, PRE needs the start inside
     * the configured show window, RUN is always active, END needs isBetweenMinutes(1,
     * gameShowFinishAfter) on the finish, and any other type is inactive. Prematch matches stay
     * active while the start lies in the future.
     */
    public boolean isActive() {
        if (isLive) {
            if (gameHidden)
                return false;

            switch (displayType) {
                case DISPLAY_TYPE_PRE: return dateStart.isBetweenMinutes(LibMain.data.appInfo.gameShowStartBefore, LibMain.data.appInfo.gameShowStartAfter);
                case DISPLAY_TYPE_RUN: return true;
                case DISPLAY_TYPE_END: return dateFinish.isBetweenMinutes(1, LibMain.data.appInfo.gameShowFinishAfter);
            }
            return false;
        }
        else
            return dateStart.isFuture();
    }

    /**
     * Unlike isActive, this applies the PRE window without checking isLive or gameHidden.
     */
    public boolean hasNotStarted() {
        return (displayType == DISPLAY_TYPE_PRE) &&
                dateStart.isBetweenMinutes(LibMain.data.appInfo.gameShowStartBefore, LibMain.data.appInfo.gameShowStartAfter);
    }

    public boolean hasCouponFinished() {
        return displayType == DISPLAY_TYPE_END;
    }

    /**
     * A finished match whose finish time has left the window that isActive uses for END.
     */
    public boolean isCouponMatchInactive() {
        return displayType == DISPLAY_TYPE_END && !dateFinish.isBetweenMinutes(1, LibMain.data.appInfo.gameShowFinishAfter);
    }

    /**
     * Requires isActive, so a hidden live match never counts as playing.
     */
    public boolean isPlaying() {
        return isActive() && displayType == DISPLAY_TYPE_RUN;
    }

    /**
     * Finished matches show the localized finished string in place of the part name.
     */
    public String showGamePart(){
        if (displayType == MatchItem.DISPLAY_TYPE_END) {
            return LibMain.context.getString(R.string.zakonczony);
        }
        return partName;
    }


    /**
     * Returns clock text only when gameShowTime and gameTimeVal are both positive, otherwise an
     * empty string. Football counts seconds since gameTimeTS and shows the previous minute with
     * those seconds: gameTimeVal 23 with 5 s elapsed gives 22:05. Other sports step once a full
     * minute has passed since gameTimeTS, counting down for countdown sports (clamped at 0) and up
     * otherwise, and return timeName.
     */
    public String showGameTime() {


        String name = "";

        boolean isFootball = getSport().code.equals("pilka_nozna");

        boolean isCountdownSport = getSport().code.equals("koszykowka") ||
                                   getSport().code.equals("hokej_na_lodzie") ||
                                   getSport().code.equals("futsal")    ||
                                   getSport().code.equals("pilka_reczna");

        if (gameShowTime > 0 && gameTimeVal > 0){

            long now = 0;

            if (isFootball){

                if (gameTimeTS > 0){

                    now = DateTime.getNow()-gameTimeTS;

                    if (now > 0)
                        now = now / 1000;

                    // Only one minute is added per call; the anchor moves by exactly 60 s and the
                    // shown seconds restart at 0.
                    if (now > 59){
                        gameTimeVal += 1;
                        gameTimeTS+= (1000*60);
                        now = 0;
                    }

                    String divider = now<10 ? ":0" : ":";

                    name = ""+(gameTimeVal-1)+divider+now;
                }
            }
            else {

                // Kiosk mode ticks against server time, while the football branch above always
                // uses the device clock.
                now = LibMain.envrs.isKioskMode ? DateTime.getServerNow() : DateTime.getNow();

                if (gameTimeVal > 0) {

                    if (isCountdownSport) {

                        // The anchor moves forward by a full minute, not to now, so a call that
                        // comes late catches up one minute per later call.
                        if (now - (1000 * 60) >= gameTimeTS) {
                            gameTimeVal -= 1;
                            gameTimeTS+= (1000*60);

                            if (gameTimeVal < 0) gameTimeVal = 0;
                            timeName = Convert.pretyMinutes("" + gameTimeVal);
                        }
                    }
                    else {

                        if (now-(1000*60) >= gameTimeTS) {
                            gameTimeVal+= 1;
                            gameTimeTS+= (1000*60);

                            if (gameTimeVal < 0) gameTimeVal = 0;
                            timeName = Convert.pretyMinutes("" + gameTimeVal);
                        }
                    }
                }

                name = timeName;
            }
        }

        return name;
    }

    /**
     * Live matches stay active until 5 s after dateFinish; an empty finish or a prematch match
     * gives false.
     */
    public boolean isActiveBetgames() {
        if(isLive) {

            if(dateFinish.isEmpty()) {
                return false;
            }

            return new DateTime().setMillis(dateFinish.getMillis() + 5000).isFuture();
        }
        else
            return false;
    }

    /**
     * Hides prematch matches whose getMinuteToNow is below minus gameShowStartBefore, and any
     * match without a sport.
     */
    public boolean isVisibleForCalendar() {
        if (displayType == DISPLAY_TYPE_PRE && dateStart.getMinuteToNow() < -LibMain.data.appInfo.gameShowStartBefore)
            return false;

        return getSport() != null;
    }

    /**
     * True as soon as any odd of any opportunity has win set to 1.
     */
    public boolean isResultState() {

        for (OpptyItem item : opptyItems.copy()) {

            for (OddItem odd : item.odds) {

                if (odd.win == 1) return true;
            }
        }
        return false;
    }

    /**
     * Kiosk mode compares against server time, otherwise against the device clock.
     */
    public boolean isActiveVsport() {
        if (LibMain.envrs.isKioskMode)
            return dateFinish.isServerFuture();
        else
            return dateFinish.isFuture();
    
    }

    /**
     * True when the main opportunity's first odd carries a non-empty virtualOrder array.
     */
    public boolean isVsportOrder(){

        if (mainOppty == null || mainOppty.odds.isEmpty()) {
            return false;
        }
        else{
            OddItem odd = mainOppty.odds.get(0);
            if (odd.virtualOrder.length != 0){
                return true;
            }
            else{
                return false;
            }

        }
    }
    
    /**
     * The timer shows only while a main opportunity exists and is unlocked.
     */
    public boolean betGamesShowTimer() {
        return mainOppty != null ? !mainOppty.isLock() : false;
    }

    public boolean isBestseller() { return bestsellerStanding > 0; }

    public boolean isEsport() {
        if (getSport() == null) return false;
        return getSport().code.equals("esport");
    }

    public boolean isVsportDogHorse() {
        return regionId == LeagueItem.VSPORT_DOGS_CODE || regionId == LeagueItem.VSPORT_HORSE_CODE;
    }

    /**
     * Matches str against the ASCII-converted names and id; str itself is not converted, so
     * callers pass it in the same form.
     */
    @Override
    public boolean isContainsText(String str) {
        return Convert.textToAscii(contestant1Name + " " + contestant2Name + " " + id, true).indexOf(str) > -1;
    }

    public boolean isProviderBLS() {
        return idProvider == 6;
    }

    /**
     * Merges one API record into this match and does nothing for an empty record. Stream keys are
     * checked in the order gsi, gsip, gsii, gsium, gsiurl, so a later key that is found overrides
     * the provider set by an earlier one. The record can also describe one opportunity and odd
     * through top-level iop and iod, plus an opportunities object for the main opportunity and an
     * opportunities array.
     */
    @Override
    public void parseFrom(DataApiItem src) {
        if (src.isNoEmpty()) {
            contestant1Name = src.getString("c1n", contestant1Name);
            contestant2Name = src.getString("c2n", contestant2Name);
            note = src.getString("on", note);
            partName = src.getString("gpn", partName);
            gameHidden = src.getBoolean("gh", gameHidden);
            displayType = src.getInteger("gpdt", displayType);
            idProvider = src.getInteger("idp", idProvider);
            hasStream = src.getBoolean("game_has_stream", hasStream);
            if ((streamId = src.getLong("gsi", streamId)) != null) {
                streamProvider = VS_BETRADAR;
                hasStream = true;
            }
            if ((streamPerformId = src.getLong("gsip", streamPerformId)) != null) {
                streamProvider = VS_PERFORM;
                hasStream = true;
            }
            if ((streamIMGId = src.getLong("gsii", streamIMGId)) != null) {
                streamProvider = VS_IMG;
                hasStream = true;
            }
            if ((streamUnasTvId = src.getLong("gsium", streamUnasTvId)) != null) {
                // Example: 999999860 gives VS_UNASTV_WEB with hasStream true, and 999999820 gives
                // VS_UNASTV with hasStream false.
                if (streamUnasTvId >= UNASTV_WEB_MIN && streamUnasTvId <= UNASTV_WEB_MAX) streamProvider = VS_UNASTV_WEB;
                else
                    streamProvider = VS_UNASTV;
                // ids in the ignore range carry no playable stream
                hasStream = streamUnasTvId < UNASTV_IGNORE_MIN || streamUnasTvId > UNASTV_IGNORE_MAX;
            }
            if ((streamPrimaryUrl = src.getString("gsiurl", streamPrimaryUrl)) != null) {
                streamProvider = VS_BETRADAR;
                hasStream = true;
            }
            bestsellerStanding = src.getInteger("bestseller_standing", bestsellerStanding);
            // Start date and time come from separate keys, and the finish from a single key.
            dateStart.setDate(src, "gsd").setTime(src, "gst");
            dateFinish.setDateTime(src, "gf");
            gameShowTime = src.getInteger("gsti", gameShowTime);
            gameIsTop = src.getInteger("game_is_top", gameIsTop);
            onService = src.getInteger("go", onService);
            gameSoftnetLivetrackerId = src.getString("gsli", gameSoftnetLivetrackerId);
            gameDataProviderId = src.getInteger("gdpi", gameDataProviderId);
            hasGameBetradarLiveTracker = src.getBoolean("hgbl", hasGameBetradarLiveTracker);
            // A T separator is replaced by a space before parsing; the DateTime is created on
            // first use and reused afterwards.
            String ts = src.getString("tsgp", "");
            if (!Func.isEmpty(ts)) {
                ts = ts.replace("T", " ");
                if (timestampStartGameParts == null) timestampStartGameParts = new DateTime();
                timestampStartGameParts.setDateTime(ts);
            }
            // A non-numeric value is ignored and keeps the previous starting minute.
            String gpsm = src.getString("gpsm", null);
            if (gpsm != null) {
                try {
                    Integer gpsmi = Integer.valueOf(gpsm);
                    if (gpsmi != null) gamePartsStartingMinute = gpsmi;
                } catch (Exception ex) {}
            }
            // A numeric gt anchors the clock for showGameTime at the current device time; a
            // non-numeric one stops it with value -1 and anchor 0. Text longer than 9 characters
            // clears timeName.
            if (src.has("gt")) {
                String gt = src.getString("gt", timeName);
                gameTimeVal = Convert.stringToInteger(gt, -1);
                if (gameTimeVal != -1)
                    gameTimeTS = DateTime.getNow();
                else
                    gameTimeTS = 0;
                if (gt.length() > 9)
                    timeName = "";
                else
                    timeName = Convert.pretyMinutes(gt);
            }
            gameScoreOverall = src.getString("gso", gameScoreOverall);
            gameScorePart = src.getString("gsp", gameScorePart);
            gameScoreGame = src.getString("gsg", gameScoreGame);
            // scoreOverall is rebuilt only when gso is present in this record.
            if (src.has("gso"))    scoreOverall.setScore(gameScoreOverall);

            parseScoreParts(src, scoreParts);
            parseScoreGame(src, scoreGame);

            // Without an iop id, or with no main opportunity yet, a new locked opportunity is made
            // and not parsed; otherwise the main opportunity is replaced if its id changed and is
            // then parsed.
            DataApiItem mainOpptySrc = src.getObject("opportunities");
            if (mainOpptySrc.isNoEmpty()) {
                long mainOpptyId = mainOpptySrc.getLong("iop", -1);
                if (mainOpptyId == -1 || mainOppty == null) {
                    mainOppty = new OpptyItem(mainOpptyId, this);
                    mainOppty.locked = true;
                }
                else {
                    if (mainOppty.id != mainOpptyId) mainOppty = new OpptyItem(mainOpptyId, this);
                    mainOppty.parseFrom(mainOpptySrc);
                }
            }
            OpptyItem opptyItem = null;
            // A top-level iop means the record itself is an opportunity row; it is found by id, or
            // created and linked to this match, and then parsed.
            long opptyItemId = src.getLong("iop", -1);
            if (opptyItemId != -1) {
                opptyItem = opptyItems.getId(opptyItemId);
                if (opptyItem == null) {
                    opptyItem = new OpptyItem();
                    opptyItem.id = opptyItemId;
                    opptyItem.match = MatchItem.this;
                    opptyItems.add(opptyItem);
                }
                opptyItem.parseFrom(src);
            }
            if (opptyItem != null) {
                // Likewise a top-level iod adds or updates one odd under that opportunity; with no
                // opportunity the odd is skipped.
                long iod = src.getLong("iod", -1);
                if (iod != -1) {
                    OddItem odd = opptyItem.odds.getId(iod);
                    if (odd == null) {
                        odd = OddItem.create(iod);
                        odd.oppty = opptyItem;
                        opptyItem.odds.add(odd);
                    }
                    odd.parseFrom(src);
                }
            }
            // For betgames records the contestant names come from mn and ln.
            if ("betgames".equalsIgnoreCase(contestant1Name)) {
                contestant1Name = src.getString("mn", contestant1Name);
                contestant2Name = src.getString("ln", contestant2Name);
            }

            if(src.has("os")){

                String rawOs = src.getString("os", "");
                String parsedOs = "";

                // Only a bracketed list is parsed. Brackets, quotes and spaces are stripped and
                // the rest is split on commas. Every parse replaces the entries in matchTimes.
                if(rawOs.startsWith("[")){


                    parsedOs = rawOs.replace("[", "").replace("]","").replace("'", "").replace("\"","").replace(" ", "");
                    String[] splittedOs = parsedOs.split(",");
                    DateTime date = null;
                    matchTimes.clear();

                    for(String str : splittedOs){

                        date = new DateTime();
                        date.setDateTime(str.replace("T", " "));
                        matchTimes.add(date);
                    }


                }
            }

            if (src.has("iop")) {
                long id = src.getLong("iop", -1);
                if (id != -1) {
                    DataApiItem dataobject = src;
                    OpptyItem oppty = opptyItems.getId(id);

                    if (oppty == null) {
                        oppty = new OpptyItem(id, this);
                        opptyItems.add(oppty);
                    }
                    oppty.parseFrom(dataobject);
                }
            }
            // Each array entry with an iop is found or created by id and parsed; entries without
            // one are skipped.
            for (DataApiItem dataobject : src.getArray("opportunities")) {
                long id = dataobject.getLong("iop", -1);

                if (id != -1) {
                    OpptyItem oppty = opptyItems.getId(id);

                    if (oppty == null) {
                        oppty = new OpptyItem(id, this);
                        opptyItems.add(oppty);
                    }
                    oppty.parseFrom(dataobject);
                }
            }
        }
    }

    /**
     * Returns the text between the first and last space of timeName, starting with the first
     * space; "a b c" gives " b".
     */
    public String getDate(){
        int indexStart = timeName.indexOf(" ");
        int indexEnd = timeName.lastIndexOf(" ");

        if(Func.isNoEmpty(indexStart) && Func.isNoEmpty(indexEnd)) {
            return timeName.substring(indexStart, indexEnd);
        }
        else {
            return "";
        }
    }

    /**
     * Joins both names with " - ", or returns whichever one is set when the other is empty.
     */
    public String getContestantsName(){

        if (Func.isEmpty(contestant1Name)){
            return contestant2Name;
        }
        else if(Func.isEmpty(contestant2Name)){
            return contestant1Name;
        } else
            return contestant1Name + " - " + contestant2Name;
    }

    public String getBetGamesContestantName(String prefix){
        return prefix + " - " + contestant2Name;
    }

    /**
     * Returns the text after the last space in timeName, the counterpart of getDate.
     */
    public String getTimeOnlyName(){

        int index = timeName.lastIndexOf(" ");

        if(Func.isNoEmpty(index)) {
            return timeName.substring(index + 1);
        }
        else{
            return "";
        }
    }

    /**
     * Lists the second contestant first and renames Six Plus Poker to Poker 6+.
     */
    public String getInfoBetGames() {
        String five = contestant2Name;
        if (five.equals("Six Plus Poker")) five = "Poker 6+";
        if (Func.isEmpty(contestant1Name))
            return five;
        else if (Func.isEmpty(five))
            return contestant1Name;
        else
            return five + " - " + contestant1Name;
    }

    /**
     * A negative handicap is shown next to the first contestant as it is; a positive one next to
     * the second contestant with a minus sign added. Zero falls back to getContestantsName.
     */
    public String getContestantsNameWithHandicap() {
        if (mainOppty.handicapValue != 0) {
            if (mainOppty.handicapValue < 0)
                return contestant1Name + " (" + mainOppty.handicapValue + ") - " + contestant2Name;
            else
                return contestant1Name + " - " + contestant2Name + " (-" + mainOppty.handicapValue + ")";
        } else
            return getContestantsName();
    }

    @Override
    public String toString() {
        // Requires league and its region to be set.
        return dateStart.getDateTimeUni() + " " + getContestantsName() + " [" + league.region.name + "] [" + league.name + " | " + displayType + "]";
    }

    /**
     * Replaces dest with one ScoreItem per #-separated part of gsp, so two separators give three
     * items; dest is untouched when gsp is absent.
     */
    public static void parseScoreParts(DataApiItem src, ScoreList dest) {
        if (src.has("gsp")) {
            String[] score = src.getString("gsp", "").split("#");
            dest.clear();
            for (String s : score) {
                ScoreItem si = new ScoreItem();
                si.setScore(s);
                dest.add(si);
            }
        }
    }

    /**
     * An empty gsg resets the game score to 0 for both sides; an absent key leaves dest unchanged.
     */
    public static void parseScoreGame(DataApiItem src, ScoreItem dest) {
        if (src.has("gsg")) {
            String gsg = src.getString("gsg", "");
            if (Func.isEmpty(gsg)) {
                dest.contestant1 = "0";
                dest.contestant2 = "0";
            }
            else
                dest.setScore(gsg);
        }
    }

    /**
     * Builds on getGamePart by appending the overall score, then the part scores in brackets with
     * # turned into commas, then the game score. Example: part P, time T, overall S, parts a#b,
     * game g gives P, T, S (a,b), g.
     */
    public String getScoreText() {

        String score = getGamePart();
        if (Func.isNoEmpty(gameScoreOverall)) score = score.trim() + ", " + gameScoreOverall;
        if (Func.isNoEmpty(gameScorePart)) score = score.trim() + " (" + gameScorePart.replace("#", ",") + ")";
        if (Func.isNoEmpty(gameScoreGame)) score = score.trim() + ", " + gameScoreGame;
        return score.trim();

    }

    /**
     * The part name carries timeName only when a positive gameShowTime allows the clock to be
     * shown.
     */
    public String getGamePart(){

        if (!Func.isEmpty(timeName) && !Func.isEmpty(gameShowTime) && gameShowTime > 0) {
            return partName + ", " + timeName;

        }
        else if (!Func.isEmpty(partName))
                return partName;
        else
            return "";
    }

    /**
     * Live matches show the clock or the part name; prematch ones show the date portion of
     * timeName.
     */
    public String getGameTime(){
        if (isLive) {
            if (Func.isNoEmpty(timeName))
                return timeName;
            else
                return partName;
        }
        else{
            return getDate();

        }

    }

    /**
     * Prematch matches return a time rather than a score: timeOnlyName if set, otherwise the text
     * of timeName after its last space.
     */
    public String getGameScore(){
        if (isLive){
            return gameScoreOverall;
        }
        else{
            if (Func.isNoEmpty(timeOnlyName))
                return timeOnlyName;
            else
                return getTimeOnlyName();
        }
    }

    /**
     * Strips an sr:competitor: prefix, subtracts 94269, halves the result and zero-pads it to
     * three digits to form an asset name; 94289 gives ji_dress_010.png. A NumberFormatException
     * leaves the name empty, and when the lookup returns null ji_dress_001.png is loaded instead.
     */
    public synchronized Bitmap getJokerIcon(){

        String rezult = "";

        try {
            String str = jockerId;

            if (jockerId.contains("sr:competitor:")){
                str = jockerId.replace("sr:competitor:", "");
            }

            int i = Integer.parseInt(str);
            final int base =  94269;

            i-=base;
            i/=2;

            if (i > 99)
                rezult = "ji_dress_" + i  + ".png";
            else if (i > 9) {
                rezult = "ji_dress_0" + i + ".png";

            }
            else{
                rezult = "ji_dress_00" + i + ".png";

            }
        }
        catch (NumberFormatException e){
        }

        Bitmap joker = LibMain.data.pictures.getFromAssets(rezult);

        if (joker == null) {

            joker = LibMain.data.pictures.getFromAssets("ji_dress_001.png");
        }
        return joker;
    }


    /**
     * Counts odds across all opportunities, not the opportunities themselves.
     */
    public int getSideBetsCount(){

        int iSideBets = 0;

        for (OpptyItem opptyItem : opptyItems){
            iSideBets+=opptyItem.odds.size();
        }
        return iSideBets;
    }



}
