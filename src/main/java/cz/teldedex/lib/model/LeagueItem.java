/*
 * Models a league in the sports offer, with its region, its matches and extra data for bet-game
 * and virtual-sport leagues. Bet-game entries are recognised by reserved values of the league id,
 * while virtual-sport kinds are recognised by the region id. A value such as 1000003 therefore
 * means different things depending on which field it is compared with. Favourite handling comes
 * from the parent class.
 */
package cz.teldedex.lib.model;

import com.selrevan.entity.BSLeague;

import cz.teldedex.lib.tool.AppInfoUrlsTool;

public class LeagueItem extends Leaguetem_Favourite {


    /**
     * The is* checks below compare ids against these constants, so changing a value changes which
     * entries they recognise.
     */
    public static final long BET_GAMES_ID_LOBBY = -151; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_WYNIKI = -152; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_CHAT = -153; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_BETS = -150; //NEMENIT TOTO!

    public static final long BET_GAMES_ID_WAR_OF_BETS = 1000001; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_BET_ON_POKER = 1000002; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_BACCARAT = 1000003; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_BET_ON_POKER_PL = 1000004; //NEMENIT TOTO!
    public static final long BET_GAMES_ID_BET_ON_POKER_06 = 1000005; //NEMENIT TOTO!

    /**
     * Toto nemenit! Kody regionu virtualnich sportu
     */
    public static final int VSPORT_DOGS_CODE = 1000003; //NEMENIT TOTO!
    public static final int VSPORT_BASKET_CODE = 1000005; //NEMENIT TOTO!
    public static final int VSPORT_BUNDESLIGA_CODE = 1000122; //NEMENIT TOTO!
    public static final int VSPORT_TENNIS_CODE = 1000004; //NEMENIT TOTO!
    public static final int VSPORT_HORSE_CODE = 1000002; //NEMENIT TOTO!
    public static final int VSPORT_FOOTBALL_CODE = 1000001; //NEMENIT TOTO!
    public static final int VSPORT_CHAT_CODE = -154; //NEMENIT TOTO!
    public static final int VSPORT_TWAIN_CODE = -155; //NEMENIT TOTO!

    public int order = 0;
    public int index = 1000000;

    public long idLeague = -1;
    public RegionItem region = new RegionItem();
    public String title = "";

    public String betGamesUrl = "";
    public String betGamesResultsUrl = "";
    public BetGame betGame = new BetGame();

    /**
     * Marked transient, so Java serialization skips the match list.
     */
    public transient MatchList matches = new MatchList();

    public String time = "";

    public MatchList startList = new MatchList();
    public MatchList orderList = new MatchList();


    public boolean showSideBets = false;

    public VsportFilters filters = new VsportFilters();
    public int sumRoundCount = -1;

    public boolean vsInvalidData = true;
    public boolean isWebViewOnly = false;

    public LeagueItem() {
        viewType = 3;
    }

    /**
     * Shallow copy: only id, idLeague, name, matches and region carry over, and the copy shares
     * the same match list and region objects. All other fields return to their defaults.
     */
    public LeagueItem copy() {
        LeagueItem item = new LeagueItem();
        item.id = this.id;
        item.idLeague = this.idLeague;
        item.name = this.name;
        item.matches = this.matches;
        item.region = this.region;
        return item;
    }

    public boolean isWarOfBets(){
        return (this.id == LeagueItem.BET_GAMES_ID_WAR_OF_BETS);
    }

    public boolean isBetOnPokerPl(){
        return (this.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER_PL);
    }

    public boolean isBetOnPoker6(){
        return (this.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER_06);
    }

    public boolean isBetOnPoker(){
        return (this.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER);
    }

    public boolean isBaccarat(){
        return (this.id == LeagueItem.BET_GAMES_ID_BACCARAT);
    }

    /**
     * True for the five bet-game ids only; the lobby, results, chat and bets entries are excluded.
     */
    public boolean isBetGames(){
        return ( this.isBetOnPoker() || this.isBaccarat() || isWarOfBets() || isBetOnPokerPl() || isBetOnPoker6() );
    }

    public boolean isLobby(){
        return ( this.id == BET_GAMES_ID_LOBBY );
    }

    public boolean isChat(){
        return ( this.id == BET_GAMES_ID_CHAT );
    }

    public boolean isWiniki(){
        return ( this.id == BET_GAMES_ID_WYNIKI );
    }

    public boolean isBets(){
        return ( this.id == BET_GAMES_ID_BETS );
    }

    /**
     * The virtual-sport checks read region.id, so region must be non-null; by default it is a
     * fresh RegionItem.
     */
    public boolean isVirtualFootball(){
        return ( this.region.id == VSPORT_FOOTBALL_CODE );
    }

    public boolean isVirtualBasket(){
        return ( this.region.id == VSPORT_BASKET_CODE );
    }

    public boolean isVirtualDogs(){
        return ( this.region.id == VSPORT_DOGS_CODE );
    }

    public boolean isVirtualHorses(){
        return ( this.region.id == VSPORT_HORSE_CODE );
    }

    public boolean isVirtualTennis(){
        return ( this.region.id == VSPORT_TENNIS_CODE );
    }

    public String getUrl(){
        // Passes the stored bet-game address through AppInfoUrlsTool to build the final URL.
        return AppInfoUrlsTool.INSTANCE.buildUrl(this.betGamesUrl);
    }

    @Override
    public String toString() {
        return order + "," + name + " [ " + region + " ]";
    }

    /**
     * Returns the first match in list order whose displayType is non-zero, or null if none
     * qualifies or the list is empty.
     */
    public MatchItem getActiveMatch(){
        if ( matches.size()  >  0 ){
            for ( int i = 0; i < matches.size(); i++ ){
                MatchItem item = matches.get(i);
                if (item.displayType != 0 ) return item;
            }
        }

        return null;
    }

    public BSLeague toBSLeague() {
        // Only id and name are carried into the BSLeague.
        return new BSLeague(id, name);
    }
}
