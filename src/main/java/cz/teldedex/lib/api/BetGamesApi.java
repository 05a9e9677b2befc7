/*
 * Keeps the bet-games leagues and their live matches, and applies offer, detail and push updates
 * to them. onStart must run first: it builds leagues and leaguesOption from the app info's bet
 * games and picks a default selected league. loadOffer and loadDetail fetch data through Server
 * and feed each item to parseData, which finds or creates the match and updates it. onNotify
 * filters each push message and then either applies it at once or queues it in mNotifyList with a
 * delay chosen by game type. onTick drains the queued items that have come due and raises one
 * refresh event per batch. Refresh events fire only while the selected league has a positive id.
 */
package cz.teldedex.lib.api;

import android.util.Log;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.BetGame;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.LeagueList;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.tool.AppInfoUrlsTool;
import cz.teldedex.lib.tool.IntegerArray;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BetGamesApi
{
    /**
     * League ids used only to pick the short prefix in log lines. POKER_6_IL has no case in either
     * switch, so its lines log as "??-".
     */
    static final int WAR_IL = 1000001;
    static final int POKER_IL = 1000002;
    static final int BACCARAT_IL = 1000003;
    static final int POKER_PL_IL = 1000004;
    static final int POKER_6_IL = 1000005;

    private static final String SPORT_CODE = "betgames";
    /**
     * Ids of leagues that go to leaguesOption instead of leagues. The set is static, so onStart
     * clears and refills it each time.
     */
    private static final IntegerArray OPTIONS_ID = new IntegerArray();
    private static String TAG = "TEST_BG";

    /**
     * URL templates whose [:lang:] and [:match:] markers are replaced before each request. onStart
     * switches the first two to their UAT host in UAT mode.
     */
    private static String OFFER_URL = "https://spoon.bookmaker.example/betgames/offer/?ajaxCall=1&lang=[:lang:]";
    private static String DETAIL_URL = "https://spoon.bookmaker.example/match/[:match:]/?lang=[:lang:]";
    private static String STREAM_URL = "https://bookmaker.example/api/bridge/betgames/get-stream-url?gameName=[:game:]&lang=[:lang:]&username=[:user:]";

    /**
     * Set while loadOffer runs, so that a call arriving during a load returns without requesting
     * the offer again.
     */
    private boolean mIsLoadOffer = false;
    /**
     * Holds delayed push updates. onNotify adds to it, onTick drains it and onStop empties it.
     */
    private final NotifyList mNotifyList = new NotifyList();

    public final LeagueList leagues = new LeagueList();
    public final LeagueList leaguesOption = new LeagueList();
    /**
     * onStart replaces this with the first sorted league when it is null or its idLeague is -1.
     */
    public LeagueItem selected = new LeagueItem();
    /**
     * Milliseconds added to the War of Bets, Poker and PokerPl delays in onNotify. The Baccarat
     * delay does not include it.
     */
    public long videoDelay = 0;

    //=============================================================================================
    // Protected
    //=============================================================================================

    protected void onInit(long now)
    {

    }

    protected void onStart(long now)
    {
        // Reset first because the set is static and outlives any single start.
        OPTIONS_ID.clear();
        OPTIONS_ID.add(-152L);
        OPTIONS_ID.add(-153L);

        // Default option item for bets
        LeagueItem league = new LeagueItem();

        // A fixed option item with id -150, added to leaguesOption before any bet-game options.
        league.id = -150;
        league.idLeague = -150;
        league.name = LibMain.getStringRes(R.string.bets);
        leaguesOption.add(league);

        if (Dev.util.isUAT())
        {
            OFFER_URL = "https://uat-spoon.bookmaker.example/betgames/offer/?ajaxCall=1&lang=[:lang:]";
            DETAIL_URL = "https://uat-spoon.bookmaker.example/match/[:match:]/";
        }

        // Iterates a copy of the app info's bet-games list rather than the list itself.
        var tempList = new ArrayList<BetGame>( LibMain.data.appInfo.betGames);

        for (BetGame betGame : tempList)
        {
            // Invisible games are skipped. The "lobby" game is skipped only when the hybrid
            // dashboard is allowed.
            if (betGame.visible && (!betGame.code.equals("lobby") || !LibMain.data.appInfo.allowedHybridDashboard))
            {
                league = new LeagueItem();
                league.betGame = betGame;
                league.id = betGame.id_league;
                league.idLeague = betGame.id_league;
                league.name = betGame.name;
                league.order = betGame.order;
                league.betGamesUrl = AppInfoUrlsTool.INSTANCE.buildUrl(betGame.url);
                league.betGamesResultsUrl = betGame.resultsUrl;
                // A game with a non-empty url is marked as web-view only.
                league.isWebViewOnly = Func.isNoEmpty(betGame.url);

                // Games with ids -152 and -153 become option items, and every other visible game
                // becomes a league.
                if (OPTIONS_ID.isExist(league.id))
                {
                    leaguesOption.add(league);
                }
                else
                {
                    leagues.add(league);
                }
            }
        }
        // Sorting happens before the default is chosen, so the default selection is the first
        // league in sorted order.
        leagues.sort();

        // Nastavi vybranu ligu
        if ((selected == null || selected.idLeague == -1) && leagues.size() > 0)
        {
            selected = leagues.get(0);
        }
    }
    protected void onStop(long now)
    {
        mNotifyList.clear();
    }

    protected void onTick(long now)
    {
        {
            int count = 0;
            NotifyItem item;

            // poll returns only items whose delay has passed, so the loop stops at the first tick
            // with none due and leaves later items queued. Each drained item is applied and logged
            // at debug level.
            while((item = mNotifyList.poll()) != null)
            {
                count++;
                parseData(item.data, item.match);
                log("[-ND]", item.data, 2);
            }

            if (count > 0)
            {
                // One refresh event per tick covers the whole batch instead of one event per item.
                eventCallRefresh(null);
            }
        }

        logActiveMatch();
    }

    //=============================================================================================
    // Events
    //=============================================================================================

    boolean onNotify(DataApiItem data)
    {
        // A message belongs here if its game id matches a known match or its sc field is
        // "betgames". The return value reports that, even when notifyFilter then discards the
        // message.
        long idGame = data.getLong("ig", -1L);
        MatchItem match = leagues.getIdMatch(idGame);
        boolean isBetsports = data.getString("sc", "").equals("betgames");

        if (match != null || isBetsports)
        {
            if (notifyFilter(data))
            {
                // notifyFilter has already run, and it strips sc from messages left with fewer
                // than 8 fields, so this is true only for larger betgames messages.
                boolean istBetgames = data.getString("sc", "").equals("betgames");
                int gameState = data.getInteger("gpdt", -1);
                int iow = data.getInteger("iow", -1); // 1 = Pridat Clear win
                // The delay for each game type is set by a chain of ifs, and the last true
                // condition wins. For example, a War of Bets message with gpdt 1 and ov 5.0 first
                // gets videoDelay + 7000, then videoDelay + 2000, which is 3000 ms when videoDelay
                // is 1000.
                long delay = 0;

                // War of Bets
                if (match != null && match.league.isWarOfBets())
                {
                    int isCashOut = data.getInteger("a", -1);
                    double minBet = data.getDouble("ov", 0.0);

                    if (gameState == 1)
                    {
                        delay = videoDelay + 7000;
                    }

                    if (iow != -1)
                    {
                        delay = videoDelay + 3000;
                    }

                    if (minBet > 0)
                    {
                        delay = videoDelay + 2000;
                    }

                    if (isCashOut == 1 && !istBetgames)
                    {
                        delay = videoDelay + 2000;
                    }
                }

                // Poker
                if (match != null && match.league.isBetOnPoker())
                {
                    if (gameState == 1)
                    {
                        delay = videoDelay + 3000;
                    }

                    // In UAT, Poker updates are applied without delay even when gpdt is 1.
                    if (Dev.util.isUAT())
                    {
                        delay = 0;
                    }
                }

                // Baccarat
                if (match != null && match.league.isBaccarat())
                {
                    if (gameState == 1)
                    {
                        delay = 3000;
                    }

                    if (Dev.util.isUAT())
                    {
                        delay = 0;
                    }
                }

                // PokerPl
                if (match != null && match.league.isBetOnPokerPl())
                {
                    if (gameState == 1)
                    {
                        delay = videoDelay + 2000;
                    }
                }

                // A zero delay applies the message immediately. Here match may be null for an
                // unknown betgames game, and parseData then tries to create it from the il field.
                if (delay > 0)
                {
                    mNotifyList.add(match, data, delay);
                }
                else
                {
                    parseData(data, match);
                    log("[-NR]", data, 0);
                    eventCallRefresh(match);
                }

                // Automaticky pridat CLEAR WIN
                if (iow == 1)
                {
                    DataApiItem clearWin = new DataApiItem();
                    clearWin.copyFrom(data);
                    clearWin.set("iow",  "0");

                    mNotifyList.add(match, clearWin, delay + 5000);
                }
            }
        }
        return (match != null || isBetsports);
    }

    //=============================================================================================
    // Public
    //=============================================================================================

    public MatchItem getActiveMatch()
    {
        return selected != null ? selected.getActiveMatch() : null;
    }

    /**
     * The Server call returns its list directly, so this blocks until the offer is fetched. Each
     * item goes through parseData with no known match, which lets new games be created. No refresh
     * event is raised here.
     */
    public void loadOffer()
    {
        if (!mIsLoadOffer)
        {
            mIsLoadOffer = true;
            DataApiList data = Server.getDataApiListBetGames(OFFER_URL.replace("[:lang:]", LibMain.envrs.lang));
            for (var item : data)
            {
                parseData(item, null);
                log("[-O-]", item, 0);
            }
            mIsLoadOffer = false;
        }
    }

    /**
     * Replaces the selected league's betGamesUrl with the stream URL from StorageApi. It then
     * loads the active match's detail, which also subscribes to its live updates, and raises a
     * refresh.
     */
    public void subscribe()
    {
        if (selected != null)
        {
            Log.i(TAG,"subscribe: " + selected);
            selected.betGamesUrl = StorageApi.getBetgamesStream(selected);

            MatchItem match = getActiveMatch();

            if (match != null)
            {
                loadDetail(match);
                eventCallRefresh(match);
            }
        }
    }

    //=============================================================================================
    // Private
    //=============================================================================================

    private void eventCallRefresh(MatchItem match)
    {
        // The synthetic option items have negative ids, so selecting one never triggers the
        // refresh event.
        if (selected != null && selected.idLeague > 0)
        {
            LibMain.eventCall(Const.Event.BETGAMES_OFFER_REFRESH);
            Log.i(TAG, "[-E-] Refresh data");
        }
    }

    private boolean parseData(DataApiItem data, MatchItem match)
    {
        String sportCode = data.getString("sc", "");
        long idGame = data.getLong("ig", -1L);
        LeagueItem newLeague = null;

        if (match == null)
        {
            // A caller without a match, such as loadOffer, has it looked up by the ig game id.
            match = leagues.getIdMatch(idGame);
        }

        // Novy zapas
        if (match == null && sportCode.equals(SPORT_CODE))
        {
            // A new match is created only for a known league id from il. Otherwise the data is
            // dropped and the method returns false.
            newLeague = leagues.getIdLeague(data.getLong("il", -1L));

            if (newLeague != null)
            {
                match = new MatchItem();
                match.isLive = true;
                match.id = idGame;
                match.league = newLeague;
                newLeague.matches.add(match);
            }
        }

        // Aktualizuje zapas
        if (match != null)
        {
            int newDisplayType = -1;
            int prevDisplayType = match.displayType;

            match.parseFrom(data);
            newDisplayType = match.displayType;

            // Game detail
            if (newDisplayType == 1 && prevDisplayType != newDisplayType)
            {
                MatchItem activeMatch = getActiveMatch();

                if (match.equals(activeMatch))
                {
                    loadDetail(activeMatch);
                }
            }
        }

        // Zotriedi novy zapas
        if (newLeague != null)
        {
            // Sorts newest start first and then keeps the first two. For example, matches starting
            // at 10:00, 10:05 and 10:10 leave 10:10 and 10:05.
            Collections.sort(newLeague.matches, new Comparator<MatchItem>() {
                @Override
                public int compare(MatchItem m1, MatchItem m2) {
                    return m2.dateStart.compareTo(m1.dateStart);
                }
            });

            while (newLeague.matches.size() > 2)
            {
                newLeague.matches.remove(2);
            }
        }
        return match != null;
    }

    /**
     * Fetches one match's detail and applies it through parseData. It then subscribes the game on
     * LibMain.server.live, so later changes arrive as push messages to onNotify.
     */
    private void loadDetail(MatchItem match)
    {
        if (match != null)
        {
            DataApiList dataList = Server.getDataApiListBetGames(DETAIL_URL.replace("[:match:]", match.id + "").replace("[:lang:]", LibMain.envrs.lang));

            if (dataList.size() > 0)
            {
                DataApiItem matchData = dataList.get(0);
                int gameState = matchData.getInteger("gpdt", 0);

                // gpdt 0 or a missing gpdt skips the odds loop, and the detail is applied as
                // fetched.
                if (gameState != 0)
                {
                    for (DataApiItem opportunitie : matchData.getArray("opportunities"))
                    {
                        for (DataApiItem odd : opportunitie.getArray("odds"))
                        {
                            int absWinner = odd.getInteger("iow", -1);

                            // When gpdt is 2, each odd flagged iow 1 is reset to 0 before parsing,
                            // so the detail never shows a winner mark in that state.
                            if (gameState == 2 && absWinner == 1)
                            {
                                odd.set("iow", 0);
                                Log.i("TEST_10", "Clear win");
                            }
                        }
                    }
                }

                parseData(matchData, match);
                LibMain.server.live.subscribeGame(match.id);
                log("[-D-]", matchData, 0);
            }
        }
    }

    /**
     * Strips fields this class does not use and rejects messages that carry too little. The checks
     * count fields after the removals.
     */
    private boolean notifyFilter(DataApiItem data)
    {
        // Vyhodi zbytocne veci
        data.remove("aot");
        data.remove("gpn");
        data.remove("gso");
        data.remove("ra");
        data.remove("amt");
        data.remove("modt");
        data.remove("moo");

        // sc is kept only on messages with at least 8 remaining fields. So a small update for an
        // unknown game cannot create a match in parseData, which needs sc.
        if (data.has("sc") && data.size() < 8)
        {
            data.remove("sc");
        }

        if (data.has("os") && data.size() == 2)
        {
            data.remove("os");
        }

        // Samo v sebe ochrana aby neboli 1 parametre
        boolean result = data.size() != 1;

        // Ochrana pre len koeficienty
        if (result && data.size() == 2)
        {
            result = !(data.has("ig") && data.has("iop"));
        }

        // Ochrana pre len koeficienty
        if (result && data.size() == 3)
        {
            result = !(data.has("ig") && data.has("iop") && data.has("iod"));
        }
        return result;
    }

    /**
     * type 0 logs at info level, 1 at error level and 2 at debug level. An unknown league id
     * forces type 1.
     */
    private void log(String tag, DataApiItem data, int type)
    {
        String info = "";
        String apiLeague =  "";
        String gameState = data.getString("gpdt", " ");
        String sportCode = data.getString("sc", "");
        String gameName = "           ";
        String gamePlayerDesc = "          ";
        String gamePlayerType = "        ";
        long idGame = data.getLong("ig", -1L);
        MatchItem match = leagues.getIdMatch(idGame);
        long idLeague = data.getLong("il", -1L);

        // Without a league in the data, take the league of the known match
        idLeague = idLeague == -1 && match != null ? match.league.idLeague: idLeague;

        switch ((int) idLeague)
        {
            case WAR_IL:
                apiLeague = "WG-";
                break;

            case POKER_IL:
                apiLeague = "PG-";
                break;

            case BACCARAT_IL:
                apiLeague = "BG-";
                break;

            case POKER_PL_IL:
                apiLeague = "AG-";
                break;

            default:
                apiLeague = "??-";
                type = 1;
                break;
        }

        // Priradi info ze sa dobre nacitala
        if (match != null)
        {
            info = "[ ";
            info += apiLeague + idGame + "-";
            info += match.contestant1Name + " | ";
            info += match.dateStart.getDateTimeUni() + " | ";
            info += match.displayType + " ]";
        }

        // For a betgames game not yet known, the name and player fields come from the message,
        // padded with blanks when absent.
        if (sportCode.equals(SPORT_CODE) && match == null)
        {
            gameName = data.getString("mn", gameName) + " | ";
            gamePlayerDesc = data.getString("gsd", gamePlayerDesc) + " ";
            gamePlayerType = data.getString("gst", gamePlayerType) + " | ";

            info = "[ ";
            info += apiLeague + idGame + "-";
            info += gameName;
            info += gamePlayerDesc;
            info += gamePlayerType;
            info += gameState + " ]";
        }

        info += " " + data;

        if (type == 0)
        {
            Log.i(TAG, tag + " " + info);
        }

        if (type == 1)
        {
            Log.e(TAG, tag + " " + info);
        }

        if (type == 2)
        {
            Log.d(TAG, tag + " " + info);
        }
    }

    public void logEvent()
    {
        Log.i(TAG, "[-E-] Refresh finish");
    }

    /**
     * The last active-match value logged, so that logActiveMatch writes a line only when it
     * changes.
     */
    String logActiveMatch = "";

    private void logActiveMatch()
    {
        MatchItem match = getActiveMatch();
        String apiLeague = "??-";

        if (match != null)
        {
            switch ((int) match.league.idLeague)
            {
                case WAR_IL:
                   apiLeague = "WG-";
                   break;

                case POKER_IL:
                    apiLeague = "PG-";
                    break;

                case BACCARAT_IL:
                    apiLeague = "BG-";
                    break;

                case POKER_PL_IL:
                    apiLeague = "AG-";
                    break;

                default:
                    apiLeague = "??-";
                    break;

            }
        }

        // A missing active match is logged once, until a match appears again.
        if (match == null)
        {
            if (!logActiveMatch.equals("null"))
            {
                Log.i(TAG, "[-A-] [" + apiLeague + "] null " + selected);
                logActiveMatch = "null";
            }
        }
        else
        {
            if (!match.contestant1Name.equals(logActiveMatch))
            {
                logActiveMatch = match.contestant1Name;
                Log.i(TAG, "[-A-] [ " + apiLeague  + logActiveMatch + " ]");
            }
        }
    }

    //=============================================================================================
    // Inner classes
    //=============================================================================================

    private static class NotifyList
    {
        /**
         * Each access is synchronized on the list object, because onNotify adds items while onTick
         * polls them.
         */
        private ArrayList<NotifyItem> mList = new ArrayList<>();

        /**
         * Returns the first due item in insertion order, not the one with the earliest due time,
         * and removes it from the list.
         */
        NotifyItem poll()
        {
            synchronized (this)
            {
                int size = mList.size();
                if (size > 0)
                {
                    NotifyItem item;
                    for (int i = 0; i < size; i++)
                    {
                        item = mList.get(i);

                        if (item.isShowTime())
                        {
                            mList.remove(item);
                            return item;
                        }
                    }
                }
            }
            return null;
        }

        void add(MatchItem match, DataApiItem data, long delay)
        {
            NotifyItem item = new NotifyItem(match, data, delay);

            synchronized (this)
            {
                // NotifyItem does not override equals, so this check matches only the same
                // instance, and every new item is appended.
                if (!mList.contains(item))
                {
                    mList.add(item);
                }
            }
        }

        void clear()
        {
            synchronized (this)
            {
                mList.clear();
            }
        }
    }

    private static class NotifyItem
    {
        public MatchItem match;
        public DataApiItem data;
        /**
         * Set when the item is created, and the delay is counted from this moment.
         */
        public long startTime = DateTime.getNow();
        public long delayTime;

        public NotifyItem(MatchItem match, DataApiItem data, long delayTime)
        {
            this.delayTime = delayTime;
            this.match = match;
            this.data = data;
        }

        /**
         * A positive delay becomes due strictly after startTime + delayTime. For example, start
         * 1000 and delay 3000 are due once now is past 4000. A zero delay is due at once, and a
         * negative delay never comes due.
         */
        boolean isShowTime()
        {
            boolean result;

            if (delayTime > 0)
            {
                result = DateTime.getNow() > (startTime + delayTime);
            }
            else
            {
                result = delayTime == 0;
            }
            return result;
        }
    }
}
