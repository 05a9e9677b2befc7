/*
 * Fills a row with one OddItemHolder per odd of a match's main opportunity, using the league that
 * was selected in the fragment when the holder was created.
 */
package cz.teldedex.sts.vsport;

import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.OddItemHolder;

import java.util.ArrayList;

public class VsportOrderItemHolder extends ViewHolder<MatchItem> {
    ArrayList<OddItemHolder> oddHolderList = new ArrayList<>();
    private VsportFragment pFragment;
    /**
     * Captured once in the constructor, so later league switches in the fragment do not affect
     * this holder; when it is null, fillView draws nothing.
     */
    private LeagueItem virtualLeague;

    public VsportOrderItemHolder(View contentView, VsportFragment pFragment) {
        this.pFragment = pFragment;
        this.contentView = contentView;
        this.virtualLeague = pFragment.leagueItem;
    }

    @Override
    public void fillView(MatchItem matchItem, int position) {
        if (virtualLeague != null) {

            // The child views are rebuilt only when their count differs from the number of odds.
            // Example: three existing views and a match with two odds leads to a rebuild with two
            // views, while two views and two odds are simply refilled.
            if (((ViewGroup) contentView).getChildCount() != matchItem.mainOppty.odds.size()) {
                oddHolderList.clear();
                ((ViewGroup) contentView).removeAllViews();

                for (OddItem oddItem : matchItem.mainOppty.odds) {
                    View view = App.getLayoutRes(R.layout._new_vsport_order_odds, (ViewGroup) contentView);
                    OddItemHolder holder = new OddItemHolder(view, pFragment.mAdapter, matchItem, null);
                    oddHolderList.add(holder);
                    ((ViewGroup) contentView).addView(view);
                }
            }

            int matchItemOppties = matchItem.mainOppty.odds.size();

            // The holders are matched to odds by index, and any holder beyond the odds count is
            // hidden instead of removed.
            for (int i = 0; i < oddHolderList.size(); i++) {
                OddItemHolder holder = oddHolderList.get(i);
                if (i < matchItemOppties) {
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.fillView(matchItem.mainOppty.odds.get(i), i);
                } else {
                    holder.contentView.setVisibility(View.GONE);
                }
            }
        }
    }
}
