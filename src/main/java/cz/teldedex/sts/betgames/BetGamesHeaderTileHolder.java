/*
 * Shows one bet-games league as a header tile: an icon and title picked from the league's ids,
 * selection and enabled styling, and a mm:ss countdown to the active match's close time.
 * onCreateView looks up the views and starts a one-second tick that reposts itself on the time
 * text view. refreshData swaps in a new league and its active match, and setTime rebases the
 * countdown whenever the close time changes. When the count reaches zero the tick asks the owning
 * fragment to refresh the bet-games offer.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;
import cz.teldedex.sts.tool.ViewAnim;

public class BetGamesHeaderTileHolder extends UIHolder {
    public boolean isSelected = false;
    public LeagueItem leagueItem = new LeagueItem();
    private ImageView imageIcon;
    private TextView textTittle;
    private View stateView;
    private TextView textViewTime;
    private int startSecond;
    private int matchTimeSeconds;
    private DateTime matchDateTime;
    private BetGamesFragment mFragment;
    private MatchItem matchItem;
    /**
     * Each run adds one tick, so the remaining time is the seconds measured at the last setTime
     * minus the ticks since then. For example, a close time 125 s away gives matchTimeSeconds=125,
     * and after 5 ticks 120 remains, shown as "02:00". Minutes are only padded below 10, so 125
     * minutes prints as "125:00".
     */
    private Runnable runnable =new Runnable() {
        @Override
        public void run() {
            startSecond +=1;
            int timeSeconds=matchTimeSeconds-startSecond;
            if (matchItem!=null){
                // The refresh fires only on the exact tick where the remainder equals 0, so it
                // runs once per countdown base, not on every later negative tick.
                if (timeSeconds==0){
                    mFragment.startAction(Const.Action.BET_GAMES_OFFER_REFRESH);
                }
                // The timer is shown only while time remains, the match wants a timer, the network
                // is up and the game is not on a break; any failed condition hides it.
                if (timeSeconds>0 && matchItem.betGamesShowTimer() && App.server.isNetwork && !leagueItem.betGame.isBreak()){
                    ViewAnim.scaleShow(stateView);
                    int minutes=(timeSeconds/60);
                    int seconds=timeSeconds%60;

                    String minutesString =(minutes <10 ? "0":"")+minutes;
                    String secondsString =(seconds <10 ? "0":"")+seconds;

                    textViewTime.setText(minutesString +":"+secondsString);
                }else {
                    ViewAnim.scaleHide(stateView);
                    // Re-reading the close time here lets the countdown restart on its own once
                    // the match data carries a new close time.
                    setTime();
                }
            }
            // The tick is reposted even when there is no active match, so a later refreshData gets
            // a running countdown without restarting the loop.
            textViewTime.postDelayed(runnable,1000);
        }

    };

        public  BetGamesHeaderTileHolder(View contentView,BetGamesFragment fragment){
            this.mFragment=fragment;
        this.contentView = contentView;
        onCreateView();
        }

    /**
     * The league is replaced before the active match is read from it, and setTime is only called
     * when that match exists; otherwise the old countdown base is kept.
     */
    public void refreshData(LeagueItem leagueItem) {
        this.leagueItem = leagueItem;
        matchItem=leagueItem.getActiveMatch();
        if (matchItem !=null){
            BetGamesVideoInfoHolder.getCloseStTime(matchItem.matchTimes);
            setTime();
        }
    }

    /**
     * Selected tiles tint both the icon and the title orange, unselected ones white, and the
     * view's selected state follows the same flag.
     */
    public void selectView(boolean isSelected) {
            this.isSelected = isSelected;
            contentView.setSelected(isSelected);
            imageIcon.setColorFilter(App.getColorRes(isSelected?R.color._new_accent_orange:R.color._new_white));
            textTittle.setTextColor(App.getColorRes(isSelected?R.color._new_accent_orange:R.color._new_white));
        }

        /**
         * The parameter is the enabled flag: a disabled tile draws its icon and title at 40%
         * alpha.
         */
        public void disableView(boolean isEnabled) {
            imageIcon.setAlpha(isEnabled?1f:0.4f);
            textTittle.setAlpha(isEnabled?1f:0.4f);
        }

        /**
         * The base is reset only when the close time differs from the stored one, so repeated
         * refreshes with the same match do not restart the count; integer division drops any part
         * of a second.
         */
        public void setTime(){
        if (matchItem!=null && !matchItem.matchTimes.isEmpty()){
            DateTime closeTime=BetGamesVideoInfoHolder.getCloseStTime(matchItem.matchTimes);
            if (matchDateTime==null || !matchDateTime.equals(closeTime)){
                matchDateTime=closeTime;
                matchTimeSeconds= (int) (((closeTime.getMillis()-System.currentTimeMillis())/1000));
                startSecond=0;
            }
        }
    }

        @Override
        protected void onCreateView() {
            super.onCreateView();
            imageIcon = (ImageView) findView(R.id.imageview_betgames_icon);
            textTittle = (TextView) findView(R.id.textview_betgames_tittle);
            textViewTime = (TextView) findView(R.id.textview_betgames_infotext);
            stateView=findView(R.id.layout_state_text);
            // Started after textViewTime is assigned because the runnable posts through and writes
            // to that view.
            textViewTime.postDelayed(runnable,1000);
        }
        @Override
        public void refreshView() {
            super.refreshView();

            // Ids matching none of these branches keep whatever image the icon view already had.
            if(leagueItem.id == LeagueItem.BET_GAMES_ID_LOBBY){
            imageIcon.setImageResource(R.drawable._new_icon_lobby_white);
        }else if(leagueItem.id == LeagueItem.BET_GAMES_ID_WAR_OF_BETS){
            imageIcon.setImageResource(R.drawable._new_ic_wojna_white);
        }else if(leagueItem.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER){
            imageIcon.setImageResource(R.drawable._new_ic_poker_white);
        }else if(leagueItem.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER_PL){
            imageIcon.setImageResource(R.drawable._new_ic_poker_pl_white);
        }else if(leagueItem.id == LeagueItem.BET_GAMES_ID_BET_ON_POKER_06){
            imageIcon.setImageResource(R.drawable._new_ic_poker_06_white);
        }else if(leagueItem.id == LeagueItem.BET_GAMES_ID_BACCARAT){
            imageIcon.setImageResource(R.drawable._new_ic_bakarat_white);
        }
            selectView(isSelected);
            disableView(leagueItem.betGame.enabled);
            String name = "";
            // The title is chosen by idLeague, cast to int, rather than by the id used for the
            // icon; unlisted leagues fall back to the league's own name.
            switch ((int) leagueItem.idLeague) {
                case -153:// Chat
                    name = App.getStringRes(R.string.chat);
                    break;
                case -152: //Výsledky
                    name = App.getStringRes(R.string.results);
                    break;
                case -151: //Lobby
                    name = App.getStringRes(R.string.lobby);
                    break;

                case 1000001:
                    name = App.getStringRes(R.string.war);
                    break;

                case 1000002:
                    name = App.getStringRes(R.string.poker);
                    break;

                case 1000003:
                    name = App.getStringRes(R.string.bakarat);
                    break;

                default:
                    name = leagueItem.name;
                    break;
            }
            textTittle.setText(name);
        }
}
