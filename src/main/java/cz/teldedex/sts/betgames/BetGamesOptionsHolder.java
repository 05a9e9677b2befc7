/*
 * Builds the bet-games option bar, adding one row per entry in the server's leaguesOption list to
 * the content view, with an inner holder for each row. A tap clears every row's selection, selects
 * the tapped row, stores its league as selectedOption and tells the fragment the option changed.
 * onRefreshView re-applies the highlight by comparing row text with selectedOption's name.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;

import java.util.ArrayList;

public class BetGamesOptionsHolder extends UIHolder {
    public LeagueItem selectedOption=new LeagueItem();
    private ArrayList<BetGamesOptionItemHolder> holders=new ArrayList<>();
    private BetGamesFragment mFragment;

    public BetGamesOptionsHolder(BetGamesFragment mFragment,View contentView){
        this.contentView=contentView;
        this.mFragment=mFragment;
        onCreateView();
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        ( (ViewGroup) contentView).removeAllViews();
        // The first option starts as the selection, which matches the highlight set on the first
        // holder after the loop.
        selectedOption=App.server.betGames.leaguesOption.get(0);
        for (LeagueItem item:App.server.betGames.leaguesOption){
            View view=App.getLayoutRes(R.layout._new_betgames_option_layout,(ViewGroup)contentView);
            BetGamesOptionItemHolder holder=new BetGamesOptionItemHolder(view);
            holder.fillView(item.name);
            view.setOnClickListener((v)->{
                // The check reads the previous selection before it is overwritten, so the keyboard
                // is closed when leaving the chat option.
                if (selectedOption.isChat()){
                    App.keyboardClose(contentView);
                }
                for (BetGamesOptionItemHolder h:holders){
                    h.setSelected(false);
                }
                holder.setSelected(true);
                selectedOption=item;
                mFragment.startAction(Const.Action.BET_GAMES_OPTION_CHANGE);
            });
            ((ViewGroup)contentView).addView(view);
            holders.add(holder);
        }
        if (!holders.isEmpty()){
            holders.get(0).setSelected(true);
        }
    }

    @Override
    protected void onRefreshView() {
        for (BetGamesOptionItemHolder hold:holders){
            // Matching is by displayed name, so options that share a name would be highlighted
            // together.
            hold.setSelected(selectedOption.name.equals(hold.getText()));
        }
    }

    public class BetGamesOptionItemHolder extends UIHolder{

        TextView textViewName;
        public BetGamesOptionItemHolder(View contentView){
            this.contentView=contentView;
            textViewName=(TextView) findView(R.id.textview_betgames_option);
        }

        public void fillView(String name){
            textViewName.setText(name);
        }

        public String getText(){
            return textViewName.getText().toString();
        }

        public void setSelected(boolean isSelected) {
            contentView.setSelected(isSelected);
        }
    }
}
